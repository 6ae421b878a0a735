/*
 * Wraps cart, wishlist, configuration and timestamp use cases in callback-style methods, so
 * callers pass Consumer and Action callbacks instead of handling RxJava streams themselves. Each
 * asynchronous method hands one use case, its request value and the callbacks to a subscribe
 * helper inherited from BaseWishListInteractor; the generic variants also take a Function that
 * maps the use case result before onSuccess sees it. The clearState, getRateAppTime,
 * getAppUpdateTime and getLabel overrides instead call blockingGet, which holds the calling thread
 * until the use case answers. Some constructor arguments go to the base constructor, and the rest
 * are kept in private fields or in inherited properties assigned in init.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.AppConfiguration
import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import app.usecase2.FetchItemsUseCase
import app.model.DisplayItem
import request.AddToBasketRequest
import models.CartUpdateModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.DeliveryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.AddToCartUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.IsCartEmptyUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import app.messaging.SchedulerProvider
import cart.CartModel
import javax.inject.Inject

/**
 * updateCartEntry is not a property here, so only the base constructor receives it; inside
 * updateCartItem that name resolves to the inherited member.
 */
class CartInteractor2 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposable: io.reactivex.disposables.CompositeDisposable,
    retrieveUserCart: CartUseCase,
    updateCartEntry: UpdateCartItemUseCase,
    deleteCartEntry: AddToCartUseCase,
    getWasCartMerged: IsCartEmptyUseCase,
    retrieveAuth: FetchItemsUseCase,
    retriveAppConfiguration: ConfigDataUseCase,
    getAppUpdateTimeStamp: LongConfigFetcher,
    resetRateAppTimestamp: ConfigUpdateTimeUseCase,
    getRateAppTimeStamp: LongConfigPoller,
    updateFavouriteUseCase: UpdateListItemUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    observeBasketItemCounter: CartItemCountUseCase,
    updateGuestMyListUseCase: WishlistOfflineSaveUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
    getGuestMyListOfflineUseCase: FetchMyListUseCase
) : BaseWishListInteractor(
    schedulerProvider,
    disposable,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase,
) {

    private val cartUseCase: CartUseCase
    private val deleteCartEntryUseCase: AddToCartUseCase
    private val wasCartMergedUseCase: IsCartEmptyUseCase
    private val authUseCase: FetchItemsUseCase
    private val appConfigUseCase: ConfigDataUseCase
    private val basketItemCounterUseCase: CartItemCountUseCase
    private val guestMyListUseCase: WishlistOfflineSaveUseCase
    /**
     * This field is also passed to the base constructor, but loadListing reads this class's own
     * field.
     */
    private var updateFavouriteUseCase : UpdateListItemUseCase
    init {
        cartUseCase = retrieveUserCart
        deleteCartEntryUseCase = deleteCartEntry
        wasCartMergedUseCase = getWasCartMerged
        authUseCase = retrieveAuth
        appConfigUseCase = retriveAppConfiguration
        basketItemCounterUseCase = observeBasketItemCounter
        guestMyListUseCase = updateGuestMyListUseCase
        // These four this.-prefixed names are not declared in this class, so these lines set
        // inherited properties that clearState, the timestamp getters and getLabel read later.
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.updateFavouriteUseCase = updateFavouriteUseCase
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    fun updateCartItem(
        request: AddToBasketRequest,
        onSuccess: io.reactivex.functions.Consumer<CartUpdateModel>,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) {
        // onSuccess is typed for the CartUpdateModel that the inherited updateCartEntry use case
        // produces for this request.
        subscribeWithParam(
            updateCartEntry,
            request,
            onSuccess,
            onError
        )
    }

    /**
     * hasPinCode and pinCode come after the callbacks in this parameter list, but DeliveryRequest
     * takes them right after additionalServices. onSuccess is a plain Action, so no result value
     * reaches the caller.
     */
    fun deleteCartEntry(
        code: String,
        additionalServices: List<String>,
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>,
        hasPinCode: Boolean,
        pinCode: String
    ) {
        subscribeSingle(
            deleteCartEntryUseCase,
            DeliveryRequest(
                code,
                additionalServices,
                hasPinCode,
                pinCode
            ),
            onSuccess,
            onError
        )
    }

    /**
     * The transformation maps the DisplayItem to T before onSuccess sees it. doFinally is handed
     * on together with both callbacks.
     */
    fun <T> fetchWithTransformation(onSuccess: io.reactivex.functions.Consumer<T>, onError: io.reactivex.functions.Consumer<Throwable>, transformation: io.reactivex.functions.Function<DisplayItem, T>, doFinally: io.reactivex.functions.Action) {
        // authUseCase is subscribed without a request parameter, unlike the WithParam calls in
        // this class.
        subscribeSingleMappedWithFinally(
            authUseCase,
            onSuccess,
            onError,
            transformation,
            doFinally
        )
    }

    /**
     * forceRefresh is the cart use case's only parameter. With a transformation of Function { it
     * }, T is CartModel and onSuccess gets the cart unchanged.
     */
    fun <T> retrieveUserCart(
        forceRefresh: Boolean,
        transformation: io.reactivex.functions.Function<CartModel, T>,
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) {
        subscribeWithParamMapped(
            cartUseCase,
            forceRefresh,
            onSuccess,
            onError,
            transformation
        )
    }

    fun updateGuestMyList(
        wishListItems: WishListItems,
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>,
    ) {
        // The wishlist items are handed to guestMyListUseCase, and success is reported without a
        // value.
        subscribeSingle(guestMyListUseCase, wishListItems, onSuccess, onError)
    }
    fun wasCartMerged(): Boolean {
        // The thread waits until wasCartMergedUseCase emits, and any error from it is thrown here
        // instead of being sent to a callback.
        return wasCartMergedUseCase.execute().blockingGet()
    }

    override fun clearState() {
        // The thread waits for the timestamp reset to finish, and the value it returns is
        // discarded.
        resetRateAppTimestamp.execute().blockingGet()
    }

    fun fetchAppConfiguration(onSuccess: io.reactivex.functions.Consumer<AppConfiguration>, onError: io.reactivex.functions.Consumer<Throwable>) {
        // appConfigUseCase is the same use case type that MyListInteractor.fetchShortUrl calls
        // with caller data, but here the parameter is fixed to an empty string.
        subscribeWithParam(
            appConfigUseCase,
            "",
            onSuccess,
            onError
        )
    }

    /**
     * productListing may be null and is passed into the WishlistItem unchanged along with code,
     * type and forceRefresh.
     */
    override fun loadListing(
        code: String,
        type: String,
        forceRefresh: Boolean,
        productListing: ProductListingBase?,
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>,
        doFinally: io.reactivex.functions.Action
    ) {
        subscribeSingleWithFinally(
            updateFavouriteUseCase,
            WishlistItem(
                code,
                type,
                forceRefresh,
                productListing
            ),
            onSuccess,
            onError,
            doFinally
        )
    }

    override fun getRateAppTime(): Long? {
        // The thread waits on the inherited getRateAppTimeStamp, and the Long? return type lets
        // the result be null.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    override fun getAppUpdateTime(): Long? {
        // This is the same blocking read as getRateAppTime, but it uses the inherited
        // getAppUpdateTimeStamp.
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    /**
     * Unlike the timestamp getters, this does not accept null and throws on it.
     */
    override fun getLabel(): String {
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

}
