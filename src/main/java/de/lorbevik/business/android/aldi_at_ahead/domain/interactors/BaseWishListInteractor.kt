/*
 * Wraps a set of cart, wishlist, guest-list and config use cases behind callback-style methods,
 * each handing one use case, its argument and the caller's callbacks to a helper inherited from
 * AppActionsInteractor. The use cases that arrive through the constructor are kept in vals. The
 * rate-app, app-update and language use cases are protected lateinit vars that a subclass must
 * assign before the methods reading them run. The timestamp and label getters block on their use
 * case and return the value directly instead of through callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import io.reactivex.functions.Consumer
import app.config.usecases.ConfigUpdateTimeUseCase
import request.AddToBasketRequest
import models.CartUpdateModel
import app.messaging.SchedulerProvider
import app.mylist.model.AddToBasketResult
import app.mylist.model.ProductEntryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase

abstract class BaseWishListInteractor(
    schedulerProvider: SchedulerProvider,
    disposables: io.reactivex.disposables.CompositeDisposable,
    updateCartEntry: UpdateCartItemUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
    getGuestMyListOfflineUseCase: FetchMyListUseCase
) : AppActionsInteractor(
    schedulerProvider,
    disposables
) {

    /**
     * Never assigned in this class; getAppUpdateTime throws UninitializedPropertyAccessException
     * if a subclass has not set it first.
     */
    protected lateinit var getAppUpdateTimeStamp: LongConfigFetcher

    /**
     * Public, so callers outside the interactor can reach the same cart use case that
     * loadProductInfo runs.
     */
    val updateCartEntry = updateCartEntry

    open fun loadProductInfo(
        request: AddToBasketRequest,
        onSuccess: Consumer<CartUpdateModel>,
        onError: Consumer<Throwable>,
        doFinally: io.reactivex.functions.Action
    ) {
        // Runs the cart update use case with request as its parameter.
        return subscribeWithParamFinally(updateCartEntry, request, onSuccess, onError, doFinally)
    }

    private val isWishListWithInGuestLimit = isWishListWithInGuestLimitUseCase

    open fun loadCategory(
        categoryId: Int,
        onSuccess: Consumer<AddToBasketResult>,
        onError: Consumer<Throwable>
    ) {
        // Runs the guest wishlist counter use case with categoryId as its parameter, delivering an
        // AddToBasketResult to onSuccess.
        return subscribeWithParam(isWishListWithInGuestLimit, categoryId, onSuccess, onError)
    }

    protected lateinit var getRateAppTimeStamp: LongConfigPoller

    protected lateinit var resetRateAppTimestamp: ConfigUpdateTimeUseCase

    protected lateinit var retrieveSelectedLanguageUseCase: LanguageSelectionUseCase

    private val updateFavourite = updateFavouriteUseCase

    open fun updateFavourite(
        updateFavouriteParam: WishlistItem,
        onSuccess: io.reactivex.functions.Action,
        onError: Consumer<Throwable>,
        doFinally: io.reactivex.functions.Action
    ) {
        // Here updateFavourite names the private use case property, not this method, because
        // Kotlin keeps properties and functions in separate namespaces.
        return subscribeSingleWithFinally(
            updateFavourite, updateFavouriteParam, onSuccess, onError, doFinally
        )
    }

    private val getGuestMyListOffline = getGuestMyListOfflineUseCase

    /**
     * The value of blockingGet() is dropped, and the annotation stops Android Lint's CheckResult
     * check from flagging that.
     */
    @SuppressLint("CheckResult")
    open fun clearState() {
        // Blocks the calling thread until the reset use case emits, and throws
        // UninitializedPropertyAccessException if resetRateAppTimestamp was never assigned.
        resetRateAppTimestamp.execute().blockingGet()
    }

    open fun loadListing(
        code: String,
        type: String,
        save: Boolean,
        listingViewModel: ProductListingBase?,
        onSuccess: io.reactivex.functions.Action,
        onError: Consumer<Throwable>,
        doFinally: io.reactivex.functions.Action
    ) {
        // Runs the same use case as updateFavourite, with the four listing arguments packed into a
        // WishlistItem so that code, type, save and the nullable view model reach it together.
        return subscribeSingleWithFinally(
            updateFavourite, WishlistItem(code, type, save, listingViewModel),
            onSuccess,
            onError,
            doFinally
        )
    }

    open fun getRateAppTime(): Long? {
        // Blocks the calling thread until the poller emits its value.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    open fun getAppUpdateTime(): Long? {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    open fun getLabel(): String {
        // Also blocking, and it needs retrieveSelectedLanguageUseCase to be set, as
        // WishListInteractor does in its init block.
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    open fun loadShoppingList(
        refresh: Boolean,
        onSuccess: Consumer<List<ProductEntryModel>>,
        onError: Consumer<Throwable>
    ) {
        // refresh is handed to the offline guest list use case unchanged.
        return subscribeWithParam(getGuestMyListOffline, refresh, onSuccess, onError)
    }

}
