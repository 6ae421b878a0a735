package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import cart.CartModel
import app.config.AppConfiguration
import app.config.NavigationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFlagUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCountUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchGuestMyList
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListOfflineItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshEvent
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository
import io.reactivex.disposables.CompositeDisposable
import app.usecase.error.ErrorRequestUseCase
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import kotlin.math.min
import app.config.usecases.ConfigRefreshUseCase
import app.mylist.model.FreeTextProduct
import app.mylist.model.ToggleState
import app.messaging.SchedulerProvider

/**
 * Interactor for the configuration, the basket and my list counters, the refresh events and the
 * localizable configuration.
 */
class StartupInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  nonStoppableDisposables: CompositeDisposable,
  private val retrieveConfigurationUseCase: GetConfigSettingsUseCase,
  private val observeRefreshEvent: RefreshRepository,
  private val retrieveUserCart: CartUseCase,
  private val observeBasketItemCounter: CartItemCountUseCase,
  private val errorHandlingUsecase: ErrorRequestUseCase,
  private val updateLocalizableConfiguration: ConfigRefreshUseCase,
  private val getCustomStockCheckUseCase: AppConfigFlagUseCase,
  private val updateGuestMyListCountUseCase: FetchGuestMyList,
  private val observeMyListItemCounter: MyListItemCountUseCase,
  private val getMyListItemsUseCase: GetMyListOfflineItemsUseCase,
  private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
  getHybrisHealthyCheckUseCase: GetSettingsUseCase
) : AppActionsInteractor(schedulerProvider, disposables, nonStoppableDisposables) {

  init {
    // Runs once per instance during construction, before any other method can be called.
    this.getHybrisHealthyCheckUseCase = getHybrisHealthyCheckUseCase
  }

  /**
   * Takes at most the first five navigation items from the app configuration and applies the transformation.
   */
  private fun <T> applyToFirstFive(
    transformation: Function<List<NavigationModel>, T>,
    configuration: AppConfiguration
  ): T {
    // Clamping keeps subList in range when fewer than five items exist. With 3 items the result is
    // subList(0, 3); with 8 items it is subList(0, 5); an empty list gives an empty result.
    val end = min(configuration.navigationModels.size, 5)
    // Under the List contract, subList returns a view backed by the configuration's list, not a
    // copy.
    val items = configuration.navigationModels.subList(0, end)
    return transformation.apply(items)
  }

  /**
   * blockingGet holds the calling thread until the use case emits. An error is rethrown to the
   * caller instead of reaching any callback.
   */
  fun isCustomStockCheckEnabled(): Boolean = getCustomStockCheckUseCase.execute().blockingGet()

  /**
   * Loads the my list items offline.
   */
  fun <T> loadMyListOffline(
    myListOfflineItemsRequestParameter: ToggleState,
    transformation: Function<List<FreeTextProduct>, List<T>>,
    onSuccess: Consumer<List<T>>,
    onError: Consumer<Throwable>
  ) {
    subscribeWithParamMapped(
      getMyListItemsUseCase,
      myListOfflineItemsRequestParameter,
      onSuccess,
      onError,
      transformation
    )
  }

  /**
   * Observes the basket item count.
   * @param onNewValue callback for the result
   */
  fun observeBasketItemCount(onNewValue: Consumer<Int>) {
    // The subscription sits in the primary composite disposables, so it ends when they are
    // cleared. Counting runs on the io scheduler and results arrive on the ui scheduler.
    disposables.add(observeBasketItemCounter.observeTotalItemCount()
      .subscribeOn(schedulerProvider.getIoScheduler())
      .observeOn(schedulerProvider.getMainScheduler())
      .subscribe(onNewValue, Consumer { }))
  }

  /**
   * Observe the item count which changes every time the list is updated
   *
   * @param onNewValue callback for the result
   */
  fun observeMyListItemCount(onNewValue: Consumer<Int>) {
    disposables.add(
      observeMyListItemCounter
      .observeItemCount()
      .subscribeOn(schedulerProvider.getIoScheduler())
      .observeOn(schedulerProvider.getMainScheduler())
      .subscribe(onNewValue)
    )
  }

  /**
   * Observes the refresh events, if the secondary disposables are available.
   */
  fun observeRefreshEvents(consumer: Consumer<RefreshEvent>) {
    // When secondaryDisposables is null, nothing is subscribed and the consumer never receives an
    // event.
    this.secondaryDisposables?.add(
      observeRefreshEvent.getRefreshEvents()
        .subscribeOn(schedulerProvider.getIoScheduler())
        .observeOn(schedulerProvider.getMainScheduler())
        .subscribe(consumer)
    )
  }

  /**
   * Retrieves the list of items in the User's Cart.
   *
   * @param transformation A function to apply to the entry.
   * @param onSuccess Method to be performed on success response. Takes as a parameter the result
   * of the function parameter.
   * @param onError Method to be performed on error response. Takes as a parameter the error.
   */
  fun <T> retrieveUserCartItems(
    refresh: Boolean,
    transformation: Function<CartModel, T>,
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>
  ) {
    // The refresh flag is passed to the cart use case as its parameter.
    subscribeWithParamMapped(retrieveUserCart, refresh, onSuccess, onError, transformation)
  }
  fun <T> loadGuestMyListCount(
    refresh: Boolean,
    transformation: Function<List<FreeTextProduct>, List<T>>,
    onSuccess: Consumer<List<T>>,
    onError: Consumer<Throwable>
  ) {
    // Takes the same refresh parameter as retrieveUserCartItems, but the result is a list of
    // FreeTextProduct passed through the transformation.
    subscribeWithParamMapped(updateGuestMyListCountUseCase, refresh, onSuccess, onError, transformation )

  }

  /**
   * Retrieves the configuration and applies the transformation to its first five navigation items.
   *
   * @param onSuccess Method to be performed after the configuration got
   * retrieved and transformed.
   * @param onError Method to be performed on error response. Takes as a parameter the error.
   * @param transformation Method to apply to the first five navigation items of the [AppConfiguration].
   */
  fun <T> retrieveConfiguration(
    onSuccess: Consumer<T>,
    onError: Consumer<Throwable>,
    transformation: Function<List<NavigationModel>, T>
  ) {
    // The caller's transformation never sees the whole configuration, only the navigation list
    // trimmed to at most five items.
    subscribeSingleMapped(
      retrieveConfigurationUseCase, onSuccess, onError
    ) { configuration: AppConfiguration -> applyToFirstFive(transformation, configuration) }
  }

  /**
   * Sends the given error message.
   *
   * @param errorMessage The error message to send.
   * @param onSuccess Method to be performed on success response.
   * @param onError Method to be performed on error response. Takes as a parameter the error.
   */
  fun sendErrorMessage(
    errorMessage: String,
    onSuccess: Action,
    onError: Consumer<Throwable>
  ) {
    // The message string is the use case parameter. Success carries no value.
    subscribeSingle(errorHandlingUsecase, errorMessage, onSuccess, onError)
  }

  /**
   * Updates the localizable configuration.
   *
   * @param onComplete Method to be performed on success response. No response.
   * @param onError Method to be performed on error response.
   */
  fun updateLocalizableConfig(onComplete: Action, onError: Consumer<Throwable>) {
    // The update emits no value, so completion is reported through a plain Action.
    subscribeCompletable(updateLocalizableConfiguration, onComplete, onError)
  }

  companion object
}
