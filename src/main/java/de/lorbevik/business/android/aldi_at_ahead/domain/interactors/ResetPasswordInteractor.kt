package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.account.ResetPasswordUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import javax.inject.Inject
import app.config.usecases.ConfigRefreshUseCase
import app.messaging.SchedulerProvider

/**
 * An interactor in charge of handling the forgot password use case.
 */
class ResetPasswordInteractor @Inject constructor(
  schedulerProvider: SchedulerProvider,
  disposables: CompositeDisposable,
  private val resetPassword: ResetPasswordUseCase,
  private val updateLocalizableConfiguration: ConfigRefreshUseCase
) : AppActionsInteractor(schedulerProvider, disposables) {

  /**
   * Notifies the callback about the error, telling it whether the status of the error response is 400 Bad request.
   *
   * @param onError Object that handles errors from the request.
   * @param e Throwable.
   */
  private fun notifyIfBadRequest(onError: ErrorCallback, e: Throwable) {
    // Only an AldiException whose status is exactly 400 counts as a bad request. Other statuses,
    // network failures and any other exception type all report false, so the callback cannot tell
    // them apart.
    val badRequest = e is AldiException && 400 == e.code
    onError.handle(badRequest)
  }

  /**
   * Requests a password reset for the specified user id. The interactor subscribes to an observable that will return
   * no value on success and execute the success callback. If there is an error, the interactor checks if the status
   * of the error is 400 Bad request and passes that result to the ErrorCallback.
   *
   * @param userId Alphanumeric string that represents the username or email.
   * @param onSuccess Method to be performed on success response.
   * @param onError Object that handles errors from the request.
   */
  fun requestPasswordReset(
    userId: String,
    onSuccess: Action,
    onError: ErrorCallback
  ) {
    // The callback never receives the Throwable itself, only the bad-request flag worked out from
    // it.
    val errorCallback = { e: Throwable -> notifyIfBadRequest(onError, e) }
    // The user id is wrapped in a request object. Success carries no value, so onSuccess is a
    // plain Action.
    subscribeSingle(resetPassword, ResetPasswordRequest2(userId), onSuccess, errorCallback)
  }

  /**
   * Interface defining a single handle method that is called when there is an error on the request.
   * That is implemented in parameter of the function requestPasswordReset.
   */
  interface ErrorCallback {
    fun handle(badRequest: Boolean)
  }

  companion object
}
