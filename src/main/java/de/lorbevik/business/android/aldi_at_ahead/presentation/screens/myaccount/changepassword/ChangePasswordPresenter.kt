/*
 * Holds the change-password form state and decides what the view shows. Field edits update the
 * stored passwords and error flags, then updateSubmitState enables or disables submit. Submit
 * either flags an invalid new password locally or sends both passwords to the interactor. Each
 * error flag set by a failure is cleared, and its styling reset, on the next edit of the matching
 * field. Success leads to a logout dialog, then a logout call whose callbacks navigate away.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword

import app.config.AppConfiguration
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor2
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LoginInteractor2.LoginErrorType
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.isNotNullOrEmpty
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker
import timber.log.Timber
import validation.PasswordValidator
import java.util.Locale
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    view: ChangePasswordView,
    interactor: LoginInteractor2,
    private val passwordValidator: PasswordValidator,
    private val appFlavourUtil: CountryChecker
) : BasePresenter<ChangePasswordView, LoginInteractor2>(view, interactor) {

    /**
     * Mirror of the submit button state, so the view is only told when the state actually changes.
     */
    private var submitEnabled = false
    private var currentPassword = ""
    private var newPassword = ""
    /**
     * False until fetchSettings succeeds. On failure it is only logged and stays false, so
     * validation keeps the "DEFAULT" rule set.
     */
    private var passwordRulesEnabled = false
    private var incorrectPasswordError = false
    private var invalidPasswordError = false
    private var newPasswordValid = false

    fun loadConfiguration() {
        interactor.fetchSettings(
            { configurationModel: AppConfiguration ->
                passwordRulesEnabled = if (appFlavourUtil.isAustria() || appFlavourUtil.isGermany()) {
                    true
                } else configurationModel.multiLanguageModel.isEnabled
            }, { Timber.e(it.message) }
        )
    }

    fun onCurrentPasswordChanged(password: String) {
        currentPassword = password
        // Only the first edit after an incorrect-password error resets the styling; later edits
        // skip the view call.
        if (incorrectPasswordError) {
            incorrectPasswordError = false
            withView { it.showCurrentPasswordError() }
        }
        updateSubmitState()
    }

    fun onNewPasswordChanged(newPassword: String, userEmail: String) {
        this.newPassword = newPassword
        newPasswordValid = (passwordValidator.isValid(
            newPassword,
            if (passwordRulesEnabled) "ch" else "DEFAULT"
        )) && !passwordContainsEmail(newPassword, userEmail)
        withView { it.setPasswordClearEnabled(newPasswordValid) }

        if (invalidPasswordError) {
            invalidPasswordError = false
            withView { it.showNewPasswordError() }
        }
        updateSubmitState()
    }

    /**
     * Enabled needs both fields non-empty, not a valid new password; validity is checked only on
     * submit. After an error forces submit off, the next edit turns it back on if both fields
     * still have text.
     */
    private fun updateSubmitState() {
        val enabled = newPassword.isNotNullOrEmpty() && currentPassword.isNotNullOrEmpty()
        if (enabled && !submitEnabled) {
            setSubmitEnabled(true)
        } else if (!enabled && submitEnabled) {
            setSubmitEnabled(false)
        }
    }

    fun onSubmitClicked(userEmail: String) {
        // An invalid new password never reaches the interactor; the rules banner turns red and
        // submit stays off until the next edit.
        if (!newPasswordValid) {
            invalidPasswordError = true
            withView { it.showInvalidPasswordError() }
            setSubmitEnabled(false)
        } else {
            withView { it.showOverlay() }
            // Both outcome callbacks hide the overlay shown just above.
            interactor.login(
                currentPassword,
                newPassword,
                ::onPasswordChanged,
                ::onChangeError
            )
        }
    }

    fun onForgotPasswordClicked() {
        withView { it.navigateToResetPassword() }
    }

    private fun onPasswordChanged() {
        withView {
            it.hideOverlay()
            it.showLogoutDialog()
        }
    }

    private fun onChangeError(error: LoginErrorType) {
        withView {
            it.hideOverlay()
        }
        // For the two password errors, the flag is set so the next edit of the matching field
        // clears the error styling.
        when (error) {
            LoginErrorType.INCORRECT_PASSWORD -> {
                incorrectPasswordError = true
                withView { it.showIncorrectPasswordError() }
                setSubmitEnabled(false)
            }
            LoginErrorType.INVALID_PASSWORD -> {
                invalidPasswordError = true
                withView { it.showInvalidPasswordError() }
                setSubmitEnabled(false)
            }
            LoginErrorType.INVALID_TOKEN -> withView { it.onEmptyAction() }
            LoginErrorType.GENERIC -> withView { it.showErrorDialog() }
        }
    }

    // True if the password contains the whole e-mail address, its local part or its domain.
    private fun passwordContainsEmail(password: String, userEmail: String): Boolean {
        val emailSplit = userEmail.split("@".toRegex())
        val emails = emailSplit.dropLastWhile { it.isEmpty() }.toTypedArray()
        return (userEmail.isNotEmpty() && password.lowercase(Locale.getDefault()).contains(userEmail)) ||
            emails.getOrNull(0)?.let { it.isNotEmpty() && password.lowercase(Locale.getDefault()).contains(it) } == true ||
            emails.getOrNull(1)?.let { it.isNotEmpty() && password.lowercase(Locale.getDefault()).contains(it) } == true
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        submitEnabled = enabled
        withView { it.setSubmitEnabled(enabled) }
    }

    fun onLogoutConfirmed() {
        performLogout()
    }

    /**
     * The callbacks go to performAction: onLogout opens the entry screen, and the last lambda
     * hides the overlay and goes home.
     */
    private fun performLogout() {
        interactor.performAction(
            ::onLogout,
            ::handleError
        ) { withView { view -> view.hideOverlay(); view.navigateHome() } }
    }

    private fun onLogout() {
        withView { it.navigateToEntry() }
    }
}
