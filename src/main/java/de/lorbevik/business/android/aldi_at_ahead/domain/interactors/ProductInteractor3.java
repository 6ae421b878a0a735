/*
 * Collects product, cart, store and favourites operations on top of BaseWishListInteractor. Most
 * methods hand a use case and a parameter to an inherited subscribe helper, and a caller-supplied
 * transformer turns the result into the caller's type when there is one. fetchAddress and
 * fetchCartCount wire their streams directly: they subscribe on the IO scheduler, observe on the
 * main scheduler, and add the result to the shared disposables. The two cart-save paths first
 * fetch a messaging token and then send a SaveProductRequest carrying it. The shared disposables
 * and scheduler provider come from the base class.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import usecases.OfflineCartUseCase;
import usecases.OnlineCartUseCase;
import usecases.StoreUseCase;
import usecases.AddressUseCase;
import app.restock.SaveProductRequest;

import catalog.CatalogLoader;
import catalog.ItemSearchUseCase;

import push.MessagingHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.config.usecases.ConfigDataUseCase;
import app.config.AppConfiguration;
import app.mylist.model.ProductEntryModel;
import cart.CartModel;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ExtendedProductDetails;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import app.messaging.SchedulerProvider;

/**
 * The base class receives four use cases and also owns the fields for the timestamp, rate-app and
 * language collaborators set in the constructor.
 */
public class ProductInteractor3 extends BaseWishListInteractor {

    /**
     * Loads ExtendedProductDetails by id for fetchCatalog.
     */
    @NonNull
    private final CatalogLoader catalogLoader;
    /**
     * Loads a product list by id for fetchItemsByCategory.
     */
    @NonNull
    private final ItemSearchUseCase itemSearchUseCase;
    /**
     * Used by fetchWithSelector when online is false.
     */
    @NonNull
    private final OfflineCartUseCase offlineCartUseCase;
    /**
     * Used by fetchWithFlag every time, and by fetchWithSelector when online is true.
     */
    @NonNull
    private final OnlineCartUseCase onlineCartUseCase;
    /**
     * Used by fetchStore when useAddress is false.
     */
    @NonNull
    private final StoreUseCase storeUseCase;
    /**
     * Used by fetchAddress, and by fetchStore when useAddress is true.
     */
    @NonNull
    private final AddressUseCase addressUseCase;
    /**
     * Provides the token that goes into every SaveProductRequest.
     */
    @NonNull
    private final MessagingHelper messagingHelper;
    /**
     * Its count stream feeds fetchCartCount.
     */
    @NonNull
    private final CartItemCountUseCase cartCountUseCase;
    /**
     * Takes the boolean flag passed to fetchCartItems.
     */
    @NonNull
    private final CartUseCase cartUseCase;
    /**
     * Holds a ConfigDataUseCase. It returns an AppConfiguration for the id given to
     * fetchPromotion.
     */
    @NonNull
    private final ConfigDataUseCase promotionUseCase;
    @NonNull
    private final GetFavouritesUseCase favouriteUseCase;
    /**
     * Takes the WishListItems passed to addToCart.
     */
    @NonNull
    private final WishlistOfflineSaveUseCase offlineWishlistUseCase;

    /**
     * The constructor is package-private, so ProductInteractorFactory4 in this package can call
     * it.
     */
    @Inject
    ProductInteractor3(@NonNull SchedulerProvider schedulerProvider, @NonNull CompositeDisposable disposables,
                       @NonNull CatalogLoader catalogLoader, @NonNull UpdateListItemUseCase updateListItemUseCase,
                       @NonNull UpdateCartItemUseCase updateCartItemUseCase, @NonNull ItemSearchUseCase itemSearchUseCase,
                       @NonNull OfflineCartUseCase offlineCart, @NonNull OnlineCartUseCase onlineCart,
                       @NonNull StoreUseCase store, @NonNull AddressUseCase address,
                       @NonNull MessagingHelper messagingHelper, @NonNull CartItemCountUseCase cartItemCountUseCase,
                       @NonNull CartUseCase cart,
                       @NonNull ConfigDataUseCase configDataUseCase, @NonNull GetFavouritesUseCase getFavouritesUseCase,
                       @NonNull WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase, @NonNull LongConfigFetcher longConfigFetcher,
                       @NonNull ConfigUpdateTimeUseCase configUpdateTimeUseCase, @NonNull LongConfigPoller longConfigPoller,
                       @NonNull LanguageSelectionUseCase languageSelectionUseCase,
                       @NonNull FetchMyListUseCase fetchMyListUseCase,
                       @NonNull GuestWishlistCounterUseCase guestWishlistCounterUseCase) {
        // The base class takes its four use cases in a different order from this constructor's
        // parameters.
        super(schedulerProvider, disposables, updateCartItemUseCase, updateListItemUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);
        this.catalogLoader = catalogLoader;
        this.itemSearchUseCase = itemSearchUseCase;
        this.offlineCartUseCase = offlineCart;
        this.onlineCartUseCase = onlineCart;
        this.storeUseCase = store;
        this.addressUseCase = address;
        this.messagingHelper = messagingHelper;
        this.cartCountUseCase = cartItemCountUseCase;
        this.cartUseCase = cart;
        this.promotionUseCase = configDataUseCase;
        this.favouriteUseCase = getFavouritesUseCase;
        this.offlineWishlistUseCase = wishlistOfflineSaveUseCase;
        // The next four assignments set fields that are not declared in this class, so they come
        // from BaseWishListInteractor.
        this.getAppUpdateTimeStamp = longConfigFetcher;
        this.resetRateAppTimestamp = configUpdateTimeUseCase;
        this.getRateAppTimeStamp = longConfigPoller;
        this.retrieveSelectedLanguageUseCase = languageSelectionUseCase;
    }

    /**
     * The request is always sent through onlineCartUseCase. The throws clause lets the token
     * consumer in fetchCartWithFlag call this method directly.
     */
    private void fetchWithFlag(String productId, boolean flag, Action onSuccess, Consumer<Throwable> onError, Action onFinally, String token) throws Exception {
        SaveProductRequest saveProductRequest = new SaveProductRequest(productId, flag, token);
        subscribeSingleWithFinally(onlineCartUseCase, saveProductRequest, onSuccess, onError, onFinally);
    }

    private void fetchWithSelector(boolean online, String productId, boolean flag, Action onSuccess, Consumer<Throwable> onError, Action onFinally, String token) throws Exception {
        // Example: online false, productId "p1", flag true and token "t" send
        // SaveProductRequest("p1", true, "t") to offlineCartUseCase.
        subscribeSingleWithFinally(online ? onlineCartUseCase : offlineCartUseCase, new SaveProductRequest(productId, flag, token), onSuccess, onError, onFinally);
    }

    public void fetchPromotion(@NonNull String id, @NonNull Consumer<AppConfiguration> onResult, @NonNull Consumer<Throwable> onError) {
        subscribeWithParam(promotionUseCase, id, onResult, onError);
    }

    public void fetchFavourites(@NonNull Consumer<List<ProductEntryModel>> onResult, @NonNull Consumer<Throwable> onError) {
        // Boolean.FALSE is the fixed parameter for the favourites use case, so callers cannot
        // choose the other value.
        subscribeWithParam(favouriteUseCase, Boolean.FALSE, onResult, onError);
    }

    public void addToCart(@NonNull WishListItems items, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError) {
        // The items are passed to offlineWishlistUseCase, and onSuccess receives no value.
        subscribeSingle(offlineWishlistUseCase, items, onSuccess, onError);
    }

    public void fetchAddress(@NonNull String id, @NonNull Consumer<Boolean> onResult, @NonNull Consumer<Throwable> onError) {
        // Same scheduler pattern as fetchCartCount, but the subscription uses fetchAddress on
        // addressUseCase directly instead of a base helper.
        disposables.add(addressUseCase.fetchAddress(id).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler()).subscribe(onResult, onError));
    }

    public <T> void fetchCatalog(@NonNull String id, @NonNull Consumer<T> onResult, @NonNull Consumer<Throwable> onError, @NonNull Function<ExtendedProductDetails, T> resultTransformer) {
        // The generic T lets each caller choose the result type produced by resultTransformer.
        subscribeWithParamMapped(catalogLoader, id, onResult, onError, resultTransformer);
    }

    public <T> void fetchItemsByCategory(@NonNull String id, @NonNull Consumer<T> onResult, @NonNull Consumer<Throwable> onError, @NonNull Function<List<DetailedProductItem>, T> resultTransformer) {
        subscribeWithParamMapped(itemSearchUseCase, id, onResult, onError, resultTransformer);
    }

    public void fetchStore(@NonNull String id, boolean useAddress, @NonNull Consumer<Boolean> onResult, @NonNull Consumer<Throwable> onError) {
        // To share one call, both use cases must accept a String id and yield a Boolean. Example:
        // useAddress true sends id to addressUseCase.
        subscribeWithParam(useAddress ? addressUseCase : storeUseCase, id, onResult, onError);
    }

    public void fetchCartWithFlag(@NonNull String productId, boolean flag, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Action onFinally) {
        // The token subscription has no scheduler applied, so the request starts on whatever
        // thread getToken emits on.
        disposables.add(messagingHelper.getToken().subscribe(token -> {
            fetchWithFlag(productId, flag, onSuccess, onError, onFinally, token);
        }, error -> {
            // If the token fails, no request is sent. onError runs first and then onFinally, so
            // onFinally also fires on this path.
            onError.accept(error);
            onFinally.run();
        }));
    }

    public void fetchCartCount(Consumer<Integer> onCount) {
        // Counting is subscribed on the IO scheduler and onCount is called on the main scheduler.
        // Errors from the count stream are ignored.
        disposables.add(cartCountUseCase.observeTotalItemCount().subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler()).subscribe(onCount, throwable -> { }));
    }

    public <T> void fetchCartItems(boolean flag, @NonNull Function<CartModel, T> resultTransformer, @NonNull Consumer<T> onResult, @NonNull Consumer<Throwable> onError) {
        // The parameter order here puts the transformer before the callbacks, which differs from
        // fetchCatalog and fetchItemsByCategory.
        subscribeWithParamMapped(cartUseCase, flag, onResult, onError, resultTransformer);
    }

    public void fetchCartWithSelector(@NonNull String productId, boolean online, boolean flag, @NonNull Action onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Action onFinally) {
        // Works like fetchCartWithFlag, except the online flag chooses the cart use case once the
        // token arrives.
        disposables.add(messagingHelper.getToken().subscribe(token -> {
            fetchWithSelector(online, productId, flag, onSuccess, onError, onFinally, token);
        }, error -> {
            onError.accept(error);
            onFinally.run();
        }));
    }
}
