/*
 * Builds a ProductSearchInteractor by hand from seventeen dependencies. Each is passed on
 * unchanged and in the same order as received. Every call produces a separate instance, and the
 * caller decides whether instances share a CompositeDisposable. There is no PageConfiguration
 * here, unlike CartInteractorFactory4. ProductSearchListUseCase takes the place of the catalog
 * list use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductSearchListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichFavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import io.reactivex.disposables.CompositeDisposable;


public final class OrderInteractorFactory2 {
    /**
     * configDataUseCase sits between longConfigPoller and languageSelectionUseCase. The order must
     * match ProductSearchInteractor's constructor, so a reordered parameter there needs the same
     * edit here.
     */
    public static ProductSearchInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
            ProductSearchListUseCase productSearchListUseCase, UpdateCartItemUseCase updateCartItemUseCase,
            CatalogProductViewMapper catalogProductViewMapper, UpdateListItemUseCase updateListItemUseCase,
            AppConfigFetchUseCase appConfigFetchUseCase, WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
            GetFavouritesUseCase getFavouritesUseCase, FetchMyListUseCase fetchMyListUseCase,
            EnrichFavouriteListUseCase enrichFavouriteListUseCase, LongConfigFetcher longConfigFetcher,
            ConfigUpdateTimeUseCase configUpdateTimeUseCase, LongConfigPoller longConfigPoller,
            ConfigDataUseCase configDataUseCase, LanguageSelectionUseCase languageSelectionUseCase,
            GuestWishlistCounterUseCase guestWishlistCounterUseCase) {
        // Arguments follow the parameter list above one for one, from schedulerProvider to
        // guestWishlistCounterUseCase.
        return new ProductSearchInteractor(schedulerProvider, disposables, productSearchListUseCase, updateCartItemUseCase,
                catalogProductViewMapper, updateListItemUseCase, appConfigFetchUseCase, wishlistOfflineSaveUseCase,
                getFavouritesUseCase, fetchMyListUseCase, enrichFavouriteListUseCase, longConfigFetcher,
                configUpdateTimeUseCase, longConfigPoller, configDataUseCase, languageSelectionUseCase,
                guestWishlistCounterUseCase);
    }
}
