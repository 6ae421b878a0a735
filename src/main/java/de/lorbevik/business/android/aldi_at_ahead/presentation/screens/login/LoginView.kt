package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * Screen operations the login presenter calls, covering field errors, the login button, the
 * overlay and spinner, navigation and closing.
 */
interface LoginView : BaseView {

    fun showEmailCapsError()

    fun showInvalidEmailError()

    fun clearEmailError()

    /**
     * Called with (false, false) when both fields are filled in, (true, false) for bad credentials
     * and (true, true) for a locked account.
     */
    fun showLoginError(show: Boolean, isLocked: Boolean)

    fun clearErrors()

    fun navigateToHome()

    fun showSpinner()

    fun onLoginFinished()

    fun resetFields()

    fun showMaintenanceMode()

    fun setLoginEnabled(isEnabled: Boolean)

    fun dismiss()

    fun showAccountDisabled()

    fun showForgotPassword()

    fun showHouseNumber(houseNumber: String)
}
