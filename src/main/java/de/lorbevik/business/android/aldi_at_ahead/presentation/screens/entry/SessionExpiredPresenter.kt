/*
 * Presenter for the session-expired screen: only when offline, it runs the interactor's single
 * action. Errors are logged, while success and completion do nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SingleUseCaseInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import javax.inject.Inject
import timber.log.Timber

class SessionExpiredPresenter @Inject constructor(
    view: SessionExpiredView,
    interactor: SingleUseCaseInteractor
) : BasePresenter<SessionExpiredView, SingleUseCaseInteractor>(view, interactor) {

    fun checkSession(){
        // isOffline comes from BasePresenter; when it is false, no action runs.
        if(isOffline){
            interactor.performAction({
               onSuccess()
            }, { error ->
                logError(error)
            }, {
               onComplete()
            })
        }
    }

    private fun onSuccess() {
    }

    private fun logError(error: Throwable) {
        Timber.d(error)
    }
    private fun onComplete() {
    }



}
