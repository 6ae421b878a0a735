/*
 * Interactor behind the home screen, layered on BaseWishListInteractor, that gathers home
 * configuration, carousel data, categories, cart, guest favourites, app configuration, the theme
 * flag and Facebook-event state. Asynchronous loads pass a use case, its parameter, the caller's
 * success and error consumers and usually a mapping Function to the base class subscription
 * helpers. The caller therefore receives values already transformed to its own type. Timestamp,
 * label, theme and Facebook queries instead block on blockingGet and return the value directly.
 * Four collaborators are handed to inherited properties in init rather than to the base
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import cart.CartModel
import app.catalog.CategoryModel
import app.config.AppConfiguration
import app.config.usecases.ConfigDataUseCase
import app.config.usecases.ConfigUpdateTimeUseCase
import app.analytics4.RetrieveFacebookEventUseCase
import app.analytics4.UpdateFacebookEventUseCase
import app.greeting.HomeConfigurationModel
import app.messaging.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import theme.CheckThemeConfigEnabled
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.GuestStatus
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeScreenUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeViewModelUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import javax.inject.Inject
import models.HomeParametersRequest
import models.HomeViewModel

class HomeInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    private val retrieveHomeScreenConfigurationUseCase: HomeScreenUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateCartEntry: UpdateCartItemUseCase,
    private val retrieveUserCart: CartUseCase,
    private val getGuestFavouriteProductsUseCase: GetFavouritesUseCase,
    private val updateGuestFavouriteLocalyUseCase: WishlistOfflineSaveUseCase,
    private val checkThemeConfigEnabled: CheckThemeConfigEnabled,
    private val retrieveCategoryUseCase: GetCategoryUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    getAppUpdateTimeStamp: LongConfigFetcher,
    resetRateAppTimestamp: ConfigUpdateTimeUseCase,
    getRateAppTimeStamp: LongConfigPoller,
    private val refreshHomeScreenCarousal: HomeViewModelUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
    getGuestMyListOfflineUseCase: FetchMyListUseCase,
    private val retrieveFacebookEventUseCase: RetrieveFacebookEventUseCase,
    override var updateFacebookEventUseCase: UpdateFacebookEventUseCase,
) : BaseWishListInteractor(
    schedulerProvider = schedulerProvider,
    disposables = disposables,
    updateCartEntry = updateCartEntry,
    updateFavouriteUseCase = updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase = isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase = getGuestMyListOfflineUseCase

) {

    init {
        // These assignments must run before any override below is called, because getRateAppTime,
        // getAppUpdateTime, getLabel and clearState read the inherited properties set here.
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    override fun getRateAppTime(): Long {
        // blockingGet waits on the caller's thread for the stored timestamp and rethrows any
        // error. Called from the main thread, it stalls that thread until the use case emits.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    override fun getAppUpdateTime(): Long {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }

    override fun getLabel(): String {
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    // Unlike the fetch methods, this returns synchronously. The caller gets the theme flag without
    // a callback, but the call blocks until the use case emits.
    fun isThemeConfigEnabled(): Boolean = checkThemeConfigEnabled.execute().blockingGet()

    // updateFacebookEventUseCase is an overriding var, so this returns whatever instance is
    // currently assigned, which need not be the injected one.
    fun getUpdateFacebookEvent() = updateFacebookEventUseCase

    fun isFacebookEventRetrieved(): Boolean = retrieveFacebookEventUseCase.execute().blockingGet()

    fun <T> fetchHomeParameters(homeParametersRequest: HomeParametersRequest, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<HomeViewModel, T>) {
        // The transformation maps the carousel use case's HomeViewModel to the caller's type T,
        // which is the type onSuccess accepts.
        subscribeWithParamMapped(refreshHomeScreenCarousal, homeParametersRequest, onSuccess, onError, transformation)
    }
    // Saves guest favourites locally through subscribeSingle. It takes an Action rather than a
    // Consumer, so success carries no value.
    fun updateGuestFavourite(wishListItems: WishListItems, onSuccess: Action, onError: Consumer<Throwable>) = subscribeSingle(updateGuestFavouriteLocalyUseCase, wishListItems, onSuccess, onError)

    fun <T> fetchUserCart(refresh: Boolean, transformation: Function<CartModel, T>, onSuccess: Consumer<T>, onError: Consumer<Throwable>) {
        // refresh is passed straight through as the cart use case's parameter.
        subscribeWithParamMapped(retrieveUserCart, refresh, onSuccess, onError, transformation)
    }

    fun <T> fetchHomeScreenConfiguration(homeParametersRequest: GuestStatus, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<HomeConfigurationModel, T>) {
        // Only the isGuest flag of the GuestStatus reaches the use case; the rest of the object is
        // not passed on, even though the parameter is named homeParametersRequest.
        subscribeWithParamMapped(retrieveHomeScreenConfigurationUseCase, homeParametersRequest.isGuest, onSuccess, onError, transformation)
    }

    fun <T> fetchCategories(retrieveCategoryParameter: CategoryProductsRequest, onSuccess: Consumer<T>, onError: Consumer<Throwable>, transformation: Function<CategoryModel, T>) {
        subscribeWithParamMapped(retrieveCategoryUseCase, retrieveCategoryParameter, onSuccess, onError, transformation)
    }

    fun updateFacebookEvent() {
        // Executes the use case returned by getUpdateFacebookEvent and discards whatever execute
        // returns.
        getUpdateFacebookEvent().execute()
    }

    // The result of blockingGet() is discarded, which the CheckResult suppression allows. Clearing state
    // here means resetting the rate-app timestamp.
    @SuppressLint("CheckResult")
    override fun clearState() {
        resetRateAppTimestamp.execute().blockingGet()
    }

    fun loadAppConfiguration(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) =
        subscribeWithParam(retriveAppConfiguration, "", onSuccess, onError)
}
