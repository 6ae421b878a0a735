/*
 * Drives the reset-password screen. validateEmail runs on each edit and toggles the confirm
 * button. resetPassword hides the keyboard and normalizes the address; invalid input gets an error
 * with the button disabled. Valid input shows the overlay and is passed to the interactor, whose
 * success or error callback hides the overlay and reports the result. Every view call goes through
 * withView.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ResetPasswordInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import validation.EmailCapsValidator
import validation.EmailValidator
import javax.inject.Inject

class ResetPasswordPresenter @Inject constructor(
    view: ResetPasswordView,
    interactor: ResetPasswordInteractor,
    private val emailValidator: EmailValidator,
    private val emailCapsValidator: EmailCapsValidator
) : BasePresenter<ResetPasswordView, ResetPasswordInteractor>(view, interactor) {

    fun onCloseRequested() {
        withView { resetPasswordView -> resetPasswordView.closeScreen() }
    }

    fun resetPassword(email: String) {
        withView { resetPasswordView -> resetPasswordView.hideKeyboard() }

        // The normalized value is the one that is validated, sent to the interactor and shown in
        // the success dialog.
        val updatedEmail = emailValidator.normalize(email)
        if (!emailValidator.isValid(updatedEmail)) {
            withView { resetPasswordView ->
                resetPasswordView.showInvalidEmailError()
                resetPasswordView.setConfirmButtonEnabled(false)
            }
        } else {
            withView { resetPasswordView -> resetPasswordView.showOverlay() }

            interactor.requestPasswordReset(
                updatedEmail,
                {
                    withView { resetPasswordView ->
                        resetPasswordView.hideOverlay()
                        resetPasswordView.showResetEmailSent(updatedEmail)
                    }
                },
                object : ResetPasswordInteractor.ErrorCallback {
                    // resourceNotFound true puts an account-not-found error on the field, and
                    // anything else opens the generic error dialog; the button is disabled in both
                    // cases.
                    override fun handle(resourceNotFound: Boolean) {
                        withView { resetPasswordView ->
                            resetPasswordView.hideOverlay()
                            resetPasswordView.setConfirmButtonEnabled(false)
                            if (resourceNotFound) {
                                resetPasswordView.showAccountNotFoundError()
                            } else {
                                resetPasswordView.showGenericError()
                            }
                        }
                    }
                }
            )
        }
    }

    fun validateEmail(email: String) {
        if (email.matches("(?s).*[A-Z].*".toRegex())) {
            if (!emailCapsValidator.isValid(email)) {
                withView { resetPasswordView ->
                    resetPasswordView.showPasswordError()
                    resetPasswordView.setConfirmButtonEnabled(false)
                }
            }
        } else {
            // Input without uppercase letters only needs to be non-empty: "" disables the button
            // and "a" enables it. The format check happens later in resetPassword.
            withView { resetPasswordView -> resetPasswordView.setConfirmButtonEnabled(email.isNotEmpty()) }
        }
    }
}
