package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppActionsInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import app.interactors.SyncAllInteractor
import javax.inject.Inject
import app.messaging.SchedulerProvider

/**
 * Runs the SyncAllInteractor through the shared completable subscription helper of
 * AppActionsInteractor.
 */
class ResetDeviceDataInteractor @Inject constructor(schedulerProvider: SchedulerProvider, disposables: CompositeDisposable, private val resetDeviceData: SyncAllInteractor) :
        AppActionsInteractor(schedulerProvider, disposables) {

    /**
     * Resets the device data.
     *
     * @param onSuccess The [Action] to call if reset device data is successful.
     * @param onError The [Consumer] to call if an error has occurred.
     * @param doFinally Gets executed after onSuccess or on onError.
     */
    fun resetDevice(onSuccess: Action, onError: Consumer<Throwable>, doFinally: Action) {
        // doFinally runs after either onSuccess or onError, so it is the place for cleanup such as
        // hiding progress.
        subscribeCompletableWithFinally(resetDeviceData, onSuccess, onError, doFinally)
    }
}
