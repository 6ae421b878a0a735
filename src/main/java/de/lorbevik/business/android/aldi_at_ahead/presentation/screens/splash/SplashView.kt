package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

/**
 * The Interface serves as View for the Splash Screen
 */
interface SplashView : BaseView {
    fun updateConnectionState()

    fun loadConfigFile()

    fun navigateToNextScreen()

    fun showLanguageSelection()

    /**
     * Called on every outcome of loading saved translations, including failure and an empty map.
     */
    fun onTranslationsLoaded()

    fun showLanguageRetry()

    /**
     * Shown only when an update is required and the entry screen is not yet done.
     */
    fun showForceUpdateDialog()

    fun showLoading()

    fun showWalkThrough()

    fun finishLoading()

    /**
     * Apply Translations
     * @param language language code, translations map of translated texts
     */
    fun applyTranslations(language: String, translations: Map<String, String>): Boolean

    /**
     * Show Configuration banner
     * @param message
     * @param configurationLevel
     */
    fun showConfigurationBanner(message: String?, configurationLevel: Int)

    fun showTrackingPrompt()

    /**
     * Method to Initialize OTBroadcastReceiver
     */
    fun initializeOTBroadcastReceiver()

    fun setNotificationProgressVisible(visible: Boolean)

}
