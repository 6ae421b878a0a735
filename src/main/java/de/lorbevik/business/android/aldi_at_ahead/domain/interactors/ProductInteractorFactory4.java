/*
 * Builds a ProductInteractor3 from twenty-two explicit dependencies and calls its package-private
 * constructor from the same package. Each argument is passed on unchanged in the order received,
 * and every call creates a new instance. Four of the parameters end up in BaseWishListInteractor
 * and the rest in ProductInteractor3's own fields. Both the offline and the online cart use cases
 * must be supplied, because fetchWithSelector chooses between them for each request.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import catalog.CatalogLoader;
import catalog.ItemSearchUseCase;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;
import usecases.OfflineCartUseCase;
import usecases.OnlineCartUseCase;
import usecases.StoreUseCase;
import usecases.AddressUseCase;
import push.MessagingHelper;


public final class ProductInteractorFactory4 {
    /**
     * The order matches ProductInteractor3's constructor: catalogLoader follows disposables, and
     * updateListItemUseCase comes before updateCartItemUseCase. A reordered constructor parameter
     * needs the same edit here.
     */
    public static ProductInteractor3 create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, CatalogLoader catalogLoader,
            UpdateListItemUseCase updateListItemUseCase, UpdateCartItemUseCase updateCartItemUseCase,
            ItemSearchUseCase itemSearchUseCase, OfflineCartUseCase offlineCartUseCase,
            OnlineCartUseCase onlineCartUseCase, StoreUseCase storeUseCase, AddressUseCase addressUseCase,
            MessagingHelper messagingHelper, CartItemCountUseCase cartItemCountUseCase, CartUseCase cartUseCase,
            ConfigDataUseCase configDataUseCase, GetFavouritesUseCase getFavouritesUseCase,
            WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase, LongConfigFetcher longConfigFetcher,
            ConfigUpdateTimeUseCase configUpdateTimeUseCase, LongConfigPoller longConfigPoller,
            LanguageSelectionUseCase languageSelectionUseCase, FetchMyListUseCase fetchMyListUseCase,
            GuestWishlistCounterUseCase guestWishlistCounterUseCase) {
        // The arguments mirror the parameter list one for one, ending with
        // languageSelectionUseCase, fetchMyListUseCase and guestWishlistCounterUseCase.
        return new ProductInteractor3(schedulerProvider, disposables, catalogLoader, updateListItemUseCase, updateCartItemUseCase,
                itemSearchUseCase, offlineCartUseCase, onlineCartUseCase, storeUseCase, addressUseCase, messagingHelper,
                cartItemCountUseCase, cartUseCase, configDataUseCase, getFavouritesUseCase, wishlistOfflineSaveUseCase,
                longConfigFetcher, configUpdateTimeUseCase, longConfigPoller, languageSelectionUseCase, fetchMyListUseCase,
                guestWishlistCounterUseCase);
    }
}
