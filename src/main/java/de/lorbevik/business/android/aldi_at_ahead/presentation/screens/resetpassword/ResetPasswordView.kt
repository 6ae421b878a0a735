/*
 * Actions the reset-password presenter calls on its screen: closing it, hiding the keyboard,
 * toggling the confirm button, and showing field errors, the error dialog or the sent
 * confirmation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface ResetPasswordView : BaseView {

    fun closeScreen()

    fun hideKeyboard()

    fun showGenericError()

    fun showPasswordError()

    fun showInvalidEmailError()

    fun setConfirmButtonEnabled(isEnabled: Boolean)

    fun showAccountNotFoundError()

    fun showResetEmailSent(email: String)
}
