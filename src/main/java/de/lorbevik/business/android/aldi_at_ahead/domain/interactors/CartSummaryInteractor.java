/*
 * Gives a cart-summary screen one object for loading cart data, adding wish-list items and reading
 * app configuration, two stored timestamps and the selected language. Load methods pass a use
 * case, an optional parameter, an optional transformer and the caller's callbacks to inherited
 * subscribe helpers, so results arrive through onSuccess or onError rather than as return values.
 * The other methods call execute() and then blockingGet(), so they return directly but hold the
 * calling thread until the value arrives.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import basket.BasketModel;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.config.usecases.ConfigDataUseCase;
import app.config.AppConfiguration;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import cart.CartModel;
import app.pageconfig.PageConfiguration;
import app.messaging.SchedulerProvider;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogPromoRequest;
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

import java.util.Map;

import javax.inject.Inject;

/**
 * This class provides the functionality for interacting with the CartSummary
 */
public class CartSummaryInteractor extends BaseWishListInteractor {

    /**
     * Invoked with no parameter by loadCartItems, and its CartModel is run through the caller's
     * transformer.
     */
    @NonNull
    private GetCartSummaryUseCase cartItemsUseCase;
    /**
     * Takes the WishListItems given to addItemToCart, and success is signalled without a value.
     */
    @NonNull
    private final WishlistOfflineSaveUseCase addItemUseCase;
    @NonNull
    private GetFavouritesUseCase favouriteUseCase;
    /**
     * Holds the SearchProductsUseCase. loadCartWithRequest gives it a CatalogPromoRequest and gets
     * back a BasketModel.
     */
    @NonNull
    private SearchProductsUseCase cartUseCase;
    /**
     * The PageConfiguration that loadCartWithMap calls with a user id, yielding a Map<String,
     * String>.
     */
    @NonNull
    private PageConfiguration cartRepository;
    @NonNull
    private final ConfigDataUseCase configUseCase;


    /**
     * Package-private, so code outside this package gets instances through injection or
     * CartSummaryInteractorFactory.
     */
    @Inject
    CartSummaryInteractor(@NonNull SchedulerProvider schedulerProvider,
                          @NonNull CompositeDisposable disposables,
                          @NonNull SearchProductsUseCase cartUseCase,
                          @NonNull PageConfiguration cartService,
                          @NonNull UpdateCartItemUseCase updateItemUseCase,
                          @NonNull UpdateListItemUseCase updateListItemUseCase,
                          @NonNull GetCartSummaryUseCase cartItemsUseCase,
                          @NonNull WishlistOfflineSaveUseCase addItemUseCase,
                          @NonNull GetFavouritesUseCase favouriteUseCase,
                          @NonNull LongConfigFetcher appUpdateTimeStamp,
                          @NonNull ConfigUpdateTimeUseCase resetRateAppTimestamp,
                          @NonNull LongConfigPoller rateAppTimeStamp,
                          @NonNull ConfigDataUseCase configUseCase,
                          @NonNull LanguageSelectionUseCase language,
                          @NonNull GuestWishlistCounterUseCase wishListSizeUseCase,
                          @NonNull FetchMyListUseCase getMyListUseCase) {
        // The item-update, list-update, wishlist-count and my-list use cases go only to the
        // superclass, and no field here keeps them.
        super(schedulerProvider,
                disposables, updateItemUseCase, updateListItemUseCase, wishListSizeUseCase, getMyListUseCase);
        this.cartUseCase = cartUseCase;
        this.cartRepository = cartService;
        this.cartItemsUseCase = cartItemsUseCase;
        this.addItemUseCase = addItemUseCase;
        this.favouriteUseCase = favouriteUseCase;
        // getAppUpdateTimeStamp, resetRateAppTimestamp, getRateAppTimeStamp and retrieveSelectedLanguageUseCase
        // are not declared in this class. They are inherited fields, and the overrides below read
        // them.
        this.getAppUpdateTimeStamp = appUpdateTimeStamp;
        // Parameter names differ from the fields they fill. appUpdateTimeStamp (a
        // LongConfigFetcher) backs getAppUpdateTime, rateAppTimeStamp (a LongConfigPoller) backs
        // getRateAppTime, and resetRateAppTimestamp backs clearState.
        this.resetRateAppTimestamp = resetRateAppTimestamp;
        this.getRateAppTimeStamp = rateAppTimeStamp;
        this.configUseCase = configUseCase;
        this.retrieveSelectedLanguageUseCase = language;
    }

    /**
     * fetches Cart
     */
    public <T> void loadCartWithRequest(CatalogPromoRequest request,
                                        @NonNull Function<BasketModel, T> transformer,
                                        @NonNull Consumer<T> onSuccess,
                                        @NonNull Consumer<Throwable> onError) {

        // The helper takes the transformer last, while this method takes it first. The BasketModel
        // from the search use case passes through the transformer before onSuccess sees it.
        subscribeWithParamMapped(cartUseCase, request, onSuccess, onError, transformer);
    }

    /**
     * fetches Cart
     */
    public <T> void loadCartWithMap(@NonNull String userId,
                                    @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError,
                                    @NonNull Function<Map<String, String>, T> transformer) {
        // The user id is the use-case parameter. The resulting map is converted by the
        // transformer, so onSuccess gets T; for example, a transformer of Map::size would hand
        // onSuccess an Integer.
        subscribeWithParamMapped(cartRepository, userId, onSuccess, onError, transformer);
    }

    /**
     * Loads all the items inside the cart and maps the response as per the required response
     */
    public <T> void loadCartItems(@NonNull Function<CartModel, T> transformer,
                                  @NonNull Consumer<T> onSuccess,
                                  @NonNull Consumer<Throwable> onError) {
        // Takes no parameter. The CartModel is transformed into T before onSuccess.
        subscribeSingleMapped(cartItemsUseCase, onSuccess, onError, transformer);
    }

    /**
     * Adds the Item to the cart
     *
     * @param item      The item to be added
     * @param onSuccess called upon the successful addition
     * @param onError   called when an error occurs while adding
     */
    public void addItemToCart(@NonNull WishListItems item,
                              @NonNull Action onSuccess,
                              @NonNull Consumer<Throwable> onError) {
        // The item is the use-case parameter, and success carries no value, so onSuccess is an
        // Action rather than a Consumer.
        subscribeSingle(addItemUseCase, item, onSuccess, onError);
    }

    /**
     * Resets the rate-app timestamp
     */
    @Override
    public void clearState() {
        // blockingGet throws any error from the reset use case here instead of routing it to a
        // callback, so callers of clearState must be ready for an exception.
        resetRateAppTimestamp.execute().blockingGet();
    }


    /**
     * Loads the App's configuration
     */
    public void loadConfig(@NonNull Consumer<AppConfiguration> onSuccess,
                           @NonNull Consumer<Throwable> onError) {
        // The use case always receives the same empty-string argument; callers cannot choose a
        // parameter.
        subscribeWithParam(configUseCase, "", onSuccess, onError);
    }

    @Override
    public Long getRateAppTime() {
        return getRateAppTimeStamp.execute().blockingGet();
    }

    @Override
    public Long getAppUpdateTime() {
        return getAppUpdateTimeStamp.execute().blockingGet();
    }

    @NonNull
    @Override
    public String getLabel() {
        // Returns the language string unchanged. CheckoutInteractor2.getLanguageTag reads the same
        // use case type but lower-cases the result.
        return retrieveSelectedLanguageUseCase.execute().blockingGet();
    }
}
