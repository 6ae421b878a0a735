package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshEvent
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.config.usecases.ConfigRefreshUseCase
import app.messaging.SchedulerProvider

/**
 * RefreshConfigInteractor a class which observes refresh events and updates the localizable configuration
 */
class RefreshConfigInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  nonStoppableDisposables: CompositeDisposable,
  private val observeRefreshEvent: RefreshRepository,
  private val updateLocalizableConfiguration: ConfigRefreshUseCase
) : AppActionsInteractor(schedulerProvider, disposables,nonStoppableDisposables){

  /**
   * Observes the refresh events, if the secondary disposables are available.
   *
   * @param consumer Method to be performed for each refresh event.
   */
  fun subscribeRefresh(consumer: Consumer<RefreshEvent>) {
    // When secondaryDisposables is null, nothing is subscribed and refresh events are never
    // delivered to the consumer.
    this.secondaryDisposables?.add(
      observeRefreshEvent.getRefreshEvents()
        .subscribeOn(schedulerProvider.getIoScheduler())
        .observeOn(schedulerProvider.getMainScheduler())
        .subscribe(consumer)
    )
  }

  /**
   * Updates the localizable configuration.
   *
   * @param onComplete Method to be performed on success response. No response.
   * @param onError Method to be performed on error response.
   */
  fun updateLocalizableConfig(onComplete: Action, onError: Consumer<Throwable>) {
    // This is a Completable, so onComplete receives nothing. Errors go only to onError.
    subscribeCompletable(updateLocalizableConfiguration, onComplete, onError)
  }
}
