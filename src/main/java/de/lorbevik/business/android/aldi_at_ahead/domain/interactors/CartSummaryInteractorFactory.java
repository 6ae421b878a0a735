/*
 * Creates a CartSummaryInteractor outside injection by forwarding sixteen dependencies
 * positionally to its package-private constructor, which only code in this package can call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigUpdateTimeUseCase;
import app.config.usecases.ConfigDataUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.pageconfig.PageConfiguration;
import app.messaging.SchedulerProvider;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SearchProductsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.GetCartSummaryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;


public final class CartSummaryInteractorFactory {
    /**
     * Static only. Each call returns a new interactor holding the given SchedulerProvider and
     * CompositeDisposable references.
     */
    public static CartSummaryInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, SearchProductsUseCase searchProductsUseCase, PageConfiguration cartRepository, UpdateCartItemUseCase updateCartItemUseCase, UpdateListItemUseCase updateListItemUseCase, GetCartSummaryUseCase getCartSummaryUseCase, WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase, GetFavouritesUseCase getFavouritesUseCase, LongConfigFetcher longConfigFetcher, ConfigUpdateTimeUseCase resetRateAppTimestampUseCase, LongConfigPoller longConfigPoller, ConfigDataUseCase retrieveAppConfigurationUseCase, LanguageSelectionUseCase languageSelectionUseCase, GuestWishlistCounterUseCase guestWishlistCounterUseCase, FetchMyListUseCase fetchMyListUseCase) {
        // Order matters and the names differ from the constructor's. searchProductsUseCase becomes
        // cartUseCase, cartRepository becomes cartService, getCartSummaryUseCase becomes
        // cartItemsUseCase, longConfigFetcher becomes appUpdateTimeStamp, longConfigPoller becomes
        // rateAppTimeStamp, and retrieveAppConfigurationUseCase becomes configUseCase. The update,
        // list-update, guest-wishlist-counter and my-list use cases end up in the superclass
        // rather than in the interactor's own fields.
        return new CartSummaryInteractor(schedulerProvider, disposables, searchProductsUseCase, cartRepository, updateCartItemUseCase, updateListItemUseCase, getCartSummaryUseCase, wishlistOfflineSaveUseCase, getFavouritesUseCase, longConfigFetcher, resetRateAppTimestampUseCase, longConfigPoller, retrieveAppConfigurationUseCase, languageSelectionUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);
    }
}
