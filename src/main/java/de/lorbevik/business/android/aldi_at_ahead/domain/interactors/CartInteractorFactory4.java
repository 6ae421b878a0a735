/*
 * Builds a CatalogInteractor by hand from eighteen dependencies. It passes each one on unchanged
 * and in the same order as its own parameters. Nothing is cached or checked, so every call creates
 * a new interactor. Two instances share only what the caller gives them, for example the same
 * CompositeDisposable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.messaging.SchedulerProvider;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.pageconfig.PageConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductCatalogListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichFavouriteListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper;
import io.reactivex.disposables.CompositeDisposable;


public final class CartInteractorFactory4 {
    /**
     * Compared with OrderInteractorFactory2, this list starts with ProductCatalogListUseCase
     * instead of the search use case and also takes a PageConfiguration. configDataUseCase comes
     * directly before pageConfiguration, not after longConfigPoller. The argument order must match
     * CatalogInteractor's constructor, so a reordered parameter there needs the same change here.
     */
    public static CatalogInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables,
            ProductCatalogListUseCase productCatalogListUseCase, UpdateCartItemUseCase updateCartItemUseCase,
            CatalogProductViewMapper catalogProductViewMapper, UpdateListItemUseCase updateListItemUseCase,
            AppConfigFetchUseCase appConfigFetchUseCase, WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
            GetFavouritesUseCase getFavouritesUseCase, FetchMyListUseCase fetchMyListUseCase,
            ConfigDataUseCase configDataUseCase, PageConfiguration pageConfiguration,
            EnrichFavouriteListUseCase enrichFavouriteListUseCase, LongConfigFetcher longConfigFetcher,
            ConfigUpdateTimeUseCase configUpdateTimeUseCase, LongConfigPoller longConfigPoller,
            LanguageSelectionUseCase languageSelectionUseCase, GuestWishlistCounterUseCase guestWishlistCounterUseCase) {
        // The arguments appear in exactly the order of the parameters above, from
        // schedulerProvider through guestWishlistCounterUseCase.
        return new CatalogInteractor(schedulerProvider, disposables, productCatalogListUseCase, updateCartItemUseCase,
                catalogProductViewMapper, updateListItemUseCase, appConfigFetchUseCase, wishlistOfflineSaveUseCase,
                getFavouritesUseCase, fetchMyListUseCase, configDataUseCase, pageConfiguration, enrichFavouriteListUseCase,
                longConfigFetcher, configUpdateTimeUseCase, longConfigPoller, languageSelectionUseCase,
                guestWishlistCounterUseCase);
    }
}
