package app.fragment

import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SignUpInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SignUpInteractor.SignUpErrorType
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import timber.log.Timber
import validation.EmailValidator
import javax.inject.Inject

/**
 * Changes the signed-in user's e-mail (their login) with their password (SignUpInteractor.signUp), then logs out
 * on this device and offers the login with the new address.
 */
class ChangeEmailPresenter @Inject constructor(
    view: ChangeEmailView,
    interactor: SignUpInteractor,
    private val emailValidator: EmailValidator
) : BasePresenter<ChangeEmailView, SignUpInteractor>(view, interactor) {

    private var newEmail = ""
    private var password = ""

    fun onEmailChanged(email: String) {
        newEmail = email.trim()
        withView { it.setSubmitEnabled(newEmail.isNotEmpty() && password.isNotEmpty()) }
    }

    fun onPasswordChanged(password: String) {
        this.password = password
        withView { it.setSubmitEnabled(newEmail.isNotEmpty() && password.isNotEmpty()) }
    }

    fun onForgotPasswordClicked() {
        withView { it.navigateToResetPassword() }
    }

    /** A malformed address, one the login would refuse, is refused under its field and not sent. */
    fun onSubmitClicked() {
        if (!emailValidator.isValid(newEmail)) {
            withView { it.showEmailError(R.string.email_invalid_error) }
            return
        }
        withView { it.showOverlay() }
        interactor.signUp(newEmail, password, { onEmailChanged() }, { onChangeError(it) })
    }

    private fun onEmailChanged() {
        interactor.performAction({ withView { it.navigateToEntry() } }, { Timber.d(it) }) { withView { it.hideOverlay() } }
    }

    // SignUpErrorType.fromType gives null for a type it doesn't know: the error dialog, as for GENERIC
    private fun onChangeError(error: SignUpErrorType?) {
        withView { it.hideOverlay() }
        when (error) {
            SignUpErrorType.INCORRECT_PASSWORD -> withView { it.showIncorrectPasswordError() }
            SignUpErrorType.DUPLICATED_EMAIL -> withView { it.showEmailError(R.string.email_taken) }
            SignUpErrorType.VALIDATION_ERROR -> withView { it.showEmailError(R.string.email_invalid_error) }
            SignUpErrorType.INVALID_TOKEN -> withView { it.onEmptyAction() }
            else -> withView { it.showErrorDialog() }
        }
    }
}
