package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * Navigation callbacks driven by ConfirmationEmailPresenter; each one leaves or closes the
 * confirmation screen.
 */
interface ConfirmationEmailView : BaseView {

    /**
     * Opens the main screen so the user can start shopping.
     */
    fun openMainScreen()

    /**
     * Finishes the activity with RESULT_OK because the user is logged in and successfully returned from the LoginActivity.
     */
    fun finishWithResult()

    /**
     * Opens the login screen so the user can log in.
     */
    fun openLoginScreen()
}
