package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.account.UserDataLoader
import app.model.DisplayItem
import cart.CartModel
import app.config.AppConfiguration
import app.config.NavigationModel
import app.consent.CustomerProfile
import de.lorbevik.business.android.aldi_at_ahead.MobilePlatform
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAuthStateUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCartUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.basket.ProductSummary
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject
import app.messaging.SchedulerProvider
import app.usecase2.FullSyncUseCase
import app.usecase2.FetchItemsUseCase
import configuration.ConfigurationViewModel

class UserSessionInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  private val retrieveConfiguration: GetConfigSettingsUseCase,
  private val userLogout: FullSyncUseCase,
  loadUserData: UserDataLoader,
  private val checkIsAlreadyLogged: GetAuthStateUseCase,
  private val getMoreScreenHeader: GetCartUseCase,
  private val retrieveAuth: FetchItemsUseCase,
  private val retrieveUserCart: CartUseCase
) : AppActionsInteractor(schedulerProvider, disposables) {

  init {
    // Hands the loader to the base-class property, which loadUserDataResult reads.
    this.loadUserData = loadUserData
  }

  /**
   * Get more screen header
   */
  fun loadMoreScreenHeader(
    transformation: Function<CustomerProfile, ProductSummary>,
    onSuccess: Consumer<ProductSummary>,
    onError: Consumer<Throwable>
  ) {
    subscribeSingleMapped(
      getMoreScreenHeader, onSuccess, onError, transformation
    )
  }

  /**
   * load user data
   */
  fun loadUserDataResult(onSuccess: Consumer<CustomerProfile>, onError: Consumer<Throwable>) {
    subscribeSingleResult(this.loadUserData, onSuccess, onError)
  }

  /**
   * Retrieves the auth model and applies the transformation.
   *
   * @param transformation Method to apply to the model once is returned. The entry is a [DisplayItem].
   * @param onSuccess Method to be performed on success response. Takes as a parameter the result
   * of the function parameter.
   * @param onError Method to be performed on error response. Takes as a parameter the error.
   * @param doFinally Method to be performed on ending Single Observable.
   */
  fun <T> retrieveAuthResult(
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    transformation: Function<DisplayItem, T>,
    doFinally: Action
  ) {
    subscribeSingleMappedWithFinally(retrieveAuth, onSuccess, onError, transformation, doFinally)
  }

  fun <T> retrieveUserCartItems(
    refresh: Boolean,
    transformation: Function<CartModel, T>,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>
  ) {
    subscribeWithParamMapped(retrieveUserCart, refresh, onSuccess, onError, transformation)
  }

  /**
   * Retrieves the configuration and applies the transformation.
   *
   * @param onSuccess Method to be performed after the configuration got
   * retrieved and transformed.
   * @param onError Method to be performed on error response. Takes as a parameter the error.
   * @param transformation Method to apply to the [AppConfiguration].
   */
  fun retrieveConfigurationResult(
    onSuccess: Consumer<ConfigurationViewModel>,
    onError: Consumer<Throwable>,
    transformation: Function<AppConfiguration, ConfigurationViewModel>
  ) {
    subscribeSingleMapped(
      retrieveConfiguration, onSuccess, onError, transformation
    )
  }

  /**
   * Retrieve navigation items based on the flag isAlreadyLogged and the navigation from the configuration.
   * The first five navigation items are skipped; on error an empty list is transformed.
   *
   * @param transformation to apply on the list of navigation items.
   * @return the list of navigation information
   */
  fun <T> retrieveNavigationItems(transformation: Function<List<NavigationModel>, T>): T {
    // Blocks the calling thread. An error from the auth state is thrown out of this method, unlike
    // configuration errors below, which end as an empty list.
    val isLogged = checkIsAlreadyLogged.execute().blockingGet()
    val configObservable = retrieveConfiguration.execute()
    // add() appends to the configuration's own navigationModels list and returns that same list,
    // not a copy.
    val navigationModels = configObservable.map { it.add() }
    val debugItemStream = navigationModels.flatMapObservable { it: List<NavigationModel> -> it.toNavigationStream() }
    // skip(5) drops the items covered by the first-five bottom navigation. With 8 items only items
    // 6 to 8 remain; with five or fewer the list is empty. onErrorReturnItem comes after toList,
    // so upstream errors yield an empty list, but errors thrown inside the transformation are not
    // caught.
    return debugItemStream.skip(5).filter(filterForLogged(isLogged))
      .toList().onErrorReturnItem(emptyList()).map(transformation).blockingGet()
  }


  override fun performAction(
    onSuccess: Action,
    onError: Consumer<Throwable>,
    doFinally: Action
  ) {
    // The logout runs as the userLogout completable, and doFinally is handed over alongside the
    // success and error callbacks.
    subscribeCompletableWithFinally(userLogout, onSuccess, onError, doFinally)
  }

  companion object {}
}

/**
 * This function is used to add debug screen to navigation menu if the debug flag is disabled.
 */
private fun AppConfiguration.add(): MutableList<NavigationModel> {
  // The Debug entry goes to the end of the list, so after skip(5) it shows up as the last menu
  // item.
  val navigationModels = navigationModels as MutableList<NavigationModel>
  if (!MobilePlatform.FLAG_TRUE) {
    val debug = AppScreen.DEBUG
    // Only key, title and link are meaningful. The remaining fields are empty strings, false and
    // null.
    navigationModels.add(NavigationModel(debug.key, "Debug", debug.link, "", false, "", null))
  }
  return navigationModels
}

/**
 * Returns a stream of the navigation items of the given list.
 */
private fun List<NavigationModel>.toNavigationStream(): ObservableSource<NavigationModel> {
  return Observable.fromIterable(this)
}

/**
 * This function is used to filter the more screen navigation menu for non logged in user and logged in user
 */
private fun filterForLogged(logged: Boolean): (NavigationModel) -> Boolean {
  // A logged-in user keeps every item. Otherwise, items whose key is in
  // PriceHtmlUtils.navigationRoutes are removed.
  return { navigationModel: NavigationModel -> logged
    || !PriceHtmlUtils.navigationRoutes.contains(navigationModel.key) }
}
