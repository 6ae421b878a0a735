/*
 * Serves the home screen by pairing each request with an injected use case and passing both to a
 * subscribe helper inherited through BaseWishListInteractor. The generic load methods take a
 * transformation that turns the use case's result into the type T that the caller's onSuccess
 * expects, so the mapping happens before delivery. Several overrides and isThemeConfigEnabled
 * instead call a use case's execute() and blockingGet() and return the value directly on the
 * calling thread. Those overrides read four inherited properties that init assigns from
 * constructor arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import android.annotation.SuppressLint
import app.config.AppConfiguration
import app.catalog.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeViewModelUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RecipeListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import models.HomeParametersRequest
import models.HomeViewModel
import app.messaging.SchedulerProvider
import session.model.SessionData
import theme.CheckThemeConfigEnabled
import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import javax.inject.Inject

/**
 * Of the fourteen use cases, four go straight to BaseWishListInteractor and four are assigned in
 * init to properties this class does not declare. The other six are kept in the private fields
 * below.
 */
class HomeScreenInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: CompositeDisposable,
    retrieveRecipesPageConfiguration: RecipeListUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateCartEntry: UpdateCartItemUseCase,
    retriveAppConfiguration: ConfigDataUseCase,
    getAppUpdateTimeStamp: LongConfigFetcher,
    resetRateAppTimestamp: ConfigUpdateTimeUseCase,
    getRateAppTimeStamp: LongConfigPoller,
    getGuestMyListOfflineUseCase: FetchMyListUseCase,
    refreshHomeScreenCarousal: HomeViewModelUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
    retrieveCategoryUseCase: GetCategoryUseCase,
    checkThemeConfigEnabled: CheckThemeConfigEnabled,
    updateGuestMyListUseCase: WishlistOfflineSaveUseCase
) : BaseWishListInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {

    private val recipesPageConfiguration = retrieveRecipesPageConfiguration
    private val appConfiguration = retriveAppConfiguration
    private val refreshHomeCarousel = refreshHomeScreenCarousal
    private val categoryUseCase = retrieveCategoryUseCase
    private val themeConfig = checkThemeConfigEnabled
    private val guestMyListUseCase = updateGuestMyListUseCase

    /**
     * getRateAppTime, getAppUpdateTime, getLabel and clearState read these inherited properties
     * rather than the constructor parameters, so they rely on this assignment having run.
     */
    init {
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    /**
     * Blocks the calling thread until the theme check emits, then returns its Boolean directly
     * instead of through a callback.
     */
    fun isThemeConfigEnabled(): Boolean = themeConfig.execute().blockingGet()

    /**
     * For example, if T is a UI model, the transformation receives the HomeViewModel, and its
     * return value is what onSuccess gets.
     */
    fun <T> loadHomeScreen(
        homeParametersRequest: HomeParametersRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<HomeViewModel, T>
    ) {
        subscribeWithParamMapped(refreshHomeCarousel, homeParametersRequest, onSuccess, onError, transformation)
    }

    /**
     * forceRefresh is passed unchanged as the use case argument. The transformation maps the
     * SessionData that the use case yields into a List of the caller's type before onSuccess
     * receives it.
     */
    fun <T> loadRecipes(
        forceRefresh: Boolean,
        onSuccess: Consumer<List<T>>,
        onError: Consumer<Throwable>,
        transformation: Function<SessionData, List<T>>
    ) {
        subscribeWithParamMapped(recipesPageConfiguration, forceRefresh, onSuccess, onError, transformation)
    }

    fun <T> loadCategory(
        retrieveCategoryParameter: CategoryProductsRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<CategoryModel, T>
    ) {
        subscribeWithParamMapped(categoryUseCase, retrieveCategoryParameter, onSuccess, onError, transformation)
    }

    fun updateGuestMyList(wishListItems: WishListItems, onSuccess: Action, onError: Consumer<Throwable>) {
        subscribeSingle(guestMyListUseCase, wishListItems, onSuccess, onError)
    }

    /**
     * The value returned by blockingGet() is not kept, so the CheckResult lint warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun clearState() {
        // Blocks until the reset use case finishes, so clearState returns only after it has run.
        resetRateAppTimestamp.execute().blockingGet()
    }

    fun loadAppConfiguration(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) {
        subscribeWithParam(appConfiguration, "", onSuccess, onError)
    }

    /**
     * Like getAppUpdateTime and getLabel below, this override waits synchronously for its use case
     * and returns the value it emits.
     */
    override fun getRateAppTime(): Long = getRateAppTimeStamp.execute().blockingGet()

    override fun getAppUpdateTime() = getAppUpdateTimeStamp.execute().blockingGet()

    override fun getLabel(): String = retrieveSelectedLanguageUseCase.execute().blockingGet()
}
