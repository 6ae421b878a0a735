package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry

import account.AccountFlags
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface EntryView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showCredentials(username: String, password: String)
    /**
     * Register and login buttons are enabled independently.
     */
    fun setButtonsEnabled(registerEnabled: Boolean, loginEnabled: Boolean)
    /**
     * Carries both environmentBaseURL and baseUrl as separate values.
     */
    fun showEnvironmentSettings(
        environmentBaseURL: String,
        environmentName: String,
        baseUrl: String,
        key: String,
        showButtons: Boolean,
        isProLeader: Boolean,
        isTechAlive: Boolean,
    )

    fun showEntryResult(accountFlags: AccountFlags)
    fun showRetry()
    fun showMessage(message: String)
    fun setSessionVisible(visible: Boolean)
    fun navigateToHome()
    fun navigateToLogin()
    fun showOfflineMode()
}
