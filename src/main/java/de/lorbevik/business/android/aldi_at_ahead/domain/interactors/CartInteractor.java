/*
 * Serves list, catalog and configuration operations on top of BaseWishListInteractor. The
 * constructor sends the cart-item, list-item, guest-counter and fetch-list use cases to the parent
 * and stores the language use case in an inherited field; everything else lives in fields here.
 * Most methods hand a parameter and callbacks to inherited subscribe helpers. clearState and the
 * two time getters instead call their collaborators directly: clearState without waiting, and the
 * getters blocking the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.config.AppConfiguration;
import app.messaging.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogPromoRequest;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.Category;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CatalogUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.AddItemsToWishlistUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import java.util.List;

import javax.inject.Inject;

public class CartInteractor extends BaseWishListInteractor {
    @NonNull
    private final UpdateListItemUseCase updateListItemUseCase;
    @NonNull
    private final CatalogUseCase catalogUseCase;
    @NonNull
    private final GetFavouritesUseCase favouritesUseCase;
    @NonNull
    private final WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase;
    @NonNull
    private final ConfigDataUseCase configDataUseCase;
    /**
     * Read only by getAppUpdateTime.
     */
    @NonNull
    private final LongConfigFetcher longConfigFetcher;
    /**
     * Run only by clearState.
     */
    @NonNull
    private final ConfigUpdateTimeUseCase configUpdateTimeUseCase;
    /**
     * Read only by getRateAppTime.
     */
    @NonNull
    private final LongConfigPoller longConfigPoller;

    @NonNull
    private final AddItemsToWishlistUseCase addItemsToWishlistUseCase;

    /**
     * Package-private injection constructor, so code outside this package builds the class through
     * CartInteractorFactory.newInstance.
     */
    @Inject
    CartInteractor(
            @NonNull SchedulerProvider schedulerProvider,
            @NonNull CompositeDisposable disposables,
            @NonNull UpdateCartItemUseCase updateCartItemUseCase,
            @NonNull UpdateListItemUseCase updateListItemUseCase,
            @NonNull CatalogUseCase catalogUseCase,
            @NonNull GetFavouritesUseCase favouritesUseCase,
            @NonNull WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
            @NonNull ConfigDataUseCase configDataUseCase,
            @NonNull LongConfigFetcher longConfigFetcher,
            @NonNull ConfigUpdateTimeUseCase configUpdateTimeUseCase,
            @NonNull LongConfigPoller longConfigPoller,
            @NonNull LanguageSelectionUseCase languageSelectionUseCase,
            @NonNull GuestWishlistCounterUseCase guestWishlistCounterUseCase,
            @NonNull FetchMyListUseCase fetchMyListUseCase,
            @NonNull AddItemsToWishlistUseCase addItemsToWishlistUseCase) {
        // updateListItemUseCase goes to the parent here and is also kept in this class's own
        // field, which searchFreeText uses.
        super(schedulerProvider, disposables, updateCartItemUseCase, updateListItemUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);
        this.catalogUseCase = catalogUseCase;
        this.favouritesUseCase = favouritesUseCase;
        this.wishlistOfflineSaveUseCase = wishlistOfflineSaveUseCase;
        this.configDataUseCase = configDataUseCase;
        this.longConfigFetcher = longConfigFetcher;
        this.configUpdateTimeUseCase = configUpdateTimeUseCase;
        this.longConfigPoller = longConfigPoller;
        // retrieveSelectedLanguageUseCase is declared in a parent class. It is assigned only after
        // super returns, so the parent constructor cannot see this value.
        this.retrieveSelectedLanguageUseCase = languageSelectionUseCase;
        this.updateListItemUseCase =updateListItemUseCase;
        this.addItemsToWishlistUseCase = addItemsToWishlistUseCase;

    }

    /**
     * searchText is wrapped in a new WishlistItem, with every other constructor argument fixed,
     * and handed to updateListItemUseCase. Success arrives as a value-less Action.
     */
    public void searchFreeText(@NonNull String searchText, @NonNull Action onNext, @NonNull Consumer<Throwable> onError) {
        // Adds the text as a free-text entry with quantity 1.
        subscribeSingle(
                updateListItemUseCase,
                new WishlistItem("",0,"FREETEXT",true,searchText,null,1,false,""),
                onNext,
                onError);
    }

    /**
     * The id list is passed whole to addItemsToWishlistUseCase. This method neither copies nor
     * checks it, so an empty list reaches the use case as it is.
     */
    public void loadByIds(@NonNull List<String> ids, @NonNull Action onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(addItemsToWishlistUseCase, ids, onNext, onError);
    }

    /**
     * The caller picks T and supplies mapper from the Category result to T, so onNext only sees
     * the mapped value.
     */
    public <T> void loadCatalog(@NonNull CatalogPromoRequest catalogRequest, @NonNull Consumer<T> onNext, @NonNull Consumer<Throwable> onError, @NonNull Function<Category, T> mapper) {
        subscribeWithParamMapped(catalogUseCase, catalogRequest, onNext, onError, mapper);
    }

    /**
     * wishListItems goes unchanged to wishlistOfflineSaveUseCase, and success is signalled without
     * a value.
     */
    public void addItem(@NonNull WishListItems wishListItems, @NonNull Action onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(wishlistOfflineSaveUseCase, wishListItems, onNext, onError);
    }

    /**
     * Subscribes directly instead of through an inherited helper. It applies no scheduler itself,
     * returns before the work finishes, drops the Disposable, and gives no error consumer, so a
     * failure goes to RxJava's global error handler. ProductInteractor.clearState instead blocks
     * until its reset completes.
     */
    @Override
    public void clearState() {
        configUpdateTimeUseCase
                .execute()
                .subscribe();
    }

    /**
     * Makes the same fixed empty-string call to configDataUseCase as
     * AccountInteractor.loadAddress.
     */
    public void loadCart(@NonNull Consumer<AppConfiguration> onNext, @NonNull  Consumer<Throwable> onError) {
        subscribeWithParam(configDataUseCase,"",onNext,onError);
    }

    /**
     * Blocks the calling thread on longConfigPoller, and a failure is thrown here rather than
     * passed to a callback.
     */
    @Override
    public Long getRateAppTime() {
        return longConfigPoller.execute().blockingGet();
    }

    /**
     * Follows the same blocking pattern as getRateAppTime, but reads longConfigFetcher.
     */
    @Override
    public Long getAppUpdateTime() {
        return longConfigFetcher.execute().blockingGet();
    }
}
