/*
 * Declares what an entry-screen presenter can ask of its view: progress, credentials, button
 * states, social environment settings, the account result, retry, messages, session visibility,
 * navigation to home or login, and offline mode.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import account.AccountFlags
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface EntryView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showCredentials(username: String, password: String)
    /**
     * Register and login states are passed separately, so either button can be enabled without the
     * other.
     */
    fun setButtonsEnabled(registerEnabled: Boolean, loginEnabled: Boolean)
    fun showEnvironmentSettings(
        socialNetwork: String,
        accessToken: String,
        socialUid: String,
        email: String,
        isSocial: Boolean,
        nameFromProfile: Boolean,
        emailFromProfile: Boolean,
    )

    fun showEntryResult(accountFlags: AccountFlags)
    fun showRetry()
    fun showMessage(email: String)
    fun setSessionVisible(visible: Boolean)
    fun navigateToHome()
    fun navigateToLogin()
    fun showOfflineMode()
}
