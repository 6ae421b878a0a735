/*
 * Defines the screen calls the change-password presenter makes: error styling, enabling submit and
 * clear, dialogs and navigation to reset, home or entry.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword

import app.wishlist.view.WishlistView

interface ChangePasswordView : WishlistView {

    fun navigateToResetPassword()

    fun showIncorrectPasswordError()
    
    fun showCurrentPasswordError()

    fun showLogoutDialog()

    fun navigateHome()

    fun showNewPasswordError()

    fun showInvalidPasswordError()

    fun setPasswordClearEnabled(enabled: Boolean)

    fun setSubmitEnabled(enabled: Boolean)

    fun navigateToEntry()
}
