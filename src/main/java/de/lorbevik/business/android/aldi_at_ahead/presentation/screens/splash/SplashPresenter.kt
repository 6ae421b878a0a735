/*
 * Drives the splash screen's startup as a chain of interactor callbacks that ends in a navigation
 * or a dialog on SplashView. startLoading stores the app version and device id. The view's
 * callbacks then move the chain on: loadConfigFile stores the screen list, and finishSplash
 * updates the app configuration. Next come localizable data, delivery settings and remote
 * configuration, and then update checks, the tracking prompt and the walkthrough decide the route.
 * Most steps continue on both success and failure. The steps share the stored app version, the
 * last remote configuration and the walkthrough flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import config.ConfigRepository
import app.config.AppConfiguration
import app.config.WalkThroughConfiguration
import app.config2.LocalizableEntity
import app.remote.config.PageTypeList
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigFileInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StartupInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class SplashPresenter @Inject constructor(
        view: SplashView, interactor: StartupInteractor2,
        private val localAppConfigurationInteractor: ConfigFileInteractor) :
    BasePresenter<SplashView, StartupInteractor2>(view, interactor) {

    @JvmField
    @Inject
    var tracker: ConfigRepository? = null

    /**
     * Holds the current view state.
     */
    var viewState: BasePresenter.ScreenState? = null
        /**
         * LOADING after startLoading and CONTENT once showContent runs; only this class changes
         * it.
         */
        private set
    /**
     * Set to true only by storeWalkThroughData when non-empty pages arrive, and never set back to
     * false, so checkWalkThrough sees it only if loadWalkThroughItems has reported pages by then.
     */
    private var walkThroughAvailable = false
    /**
     * Last remote configuration stored by checkConfiguration; it is null until that runs, and
     * finishSplash reads it for the newsletter check.
     */
    private var appConfiguration: AppConfiguration? = null
    /**
     * Filled by startLoading and passed to the upgrade check and the configuration update, so
     * startLoading has to run before finishSplash.
     */
    private var appVersion: String = ""
    /**
     * Without available pages this routes directly; otherwise it branches on whether the
     * walkthrough was already shown, either routing onward or showing the walkthrough.
     */
    private fun checkWalkThrough() {
        if (walkThroughAvailable) {
            withViewBranch(
                    interactor.isWalkthroughShown(),
                    { this.routeAfterConfig() },
                    { view: SplashView -> view.showWalkThrough() })
        } else {
            routeAfterConfig()
        }
    }

    /**
     * Called with the outcome of the view's initial loading; a failure offers a language retry
     * instead of loading translations.
     */
    fun onFinishedLoading(success: Boolean) {
        if (success) {
            loadTranslationsForNext()
        } else {
            withView { obj: SplashView -> obj.showLanguageRetry() }
        }
    }

    private fun loadAppConfig() {
        // Both outcomes of the delivery and returns update lead to checkConfiguration, so a failed
        // update does not stop startup.
        interactor.updateDeliveryAndReturns({ checkConfiguration() }
        ) { checkConfiguration() }
    }

    /**
     * The forced update text wins: with both set, only the forced banner (level 1) shows, and the
     * soft text gives level 0. A banner stops the chain here; only with neither text, or with no
     * loyalty config, does it go on to checkUpdate.
     */
    fun checkConfiguration() {
        appConfiguration = interactor.getRemoteConfiguration()
        val loyaltyConfig =
                if (appConfiguration == null) null else appConfiguration!!.loyaltyConfig
        if (loyaltyConfig != null
        ) {
            if (PriceHtmlUtils.isNotNullOrEmpty(
                            loyaltyConfig.forcedUpdateAndroid
                    )
            ) {
                withView { view: SplashView -> view.showConfigurationBanner(loyaltyConfig.forcedUpdateAndroid, 1) }
            } else if (PriceHtmlUtils.isNotNullOrEmpty(loyaltyConfig.softUpdateAndroid)) {
                withView { view: SplashView -> view.showConfigurationBanner(loyaltyConfig.softUpdateAndroid, 0) }
            } else {
                checkUpdate()
            }
        } else {
            checkUpdate()
        }
    }

    fun checkUpdate() {
        // If updateRequired is true and isWalkThroughEnabled is false, the force update dialog
        // ends the chain. If both are true, the receiver is initialised before content is shown.
        // If updateRequired is false, or on error, content is shown.
        interactor.observeMultiLanguageEnabled({ updateRequired: Boolean ->
            if (updateRequired && !isWalkThroughEnabled) {
                withView { view: SplashView -> view.showForceUpdateDialog() }
            } else {
                if (updateRequired) {
                    withView(SplashView::initializeOTBroadcastReceiver)
                }
                showContent()
            }
        }) { showContent() }
    }

    /**
     * loadAppConfig is reached either directly after a successful localizable update or through
     * loadTranslations on failure; walkthrough items are requested right after the update starts,
     * not in its callbacks.
     */
    private fun loadWalkThroughData() {
        interactor.updateLocalizableConfiguration(
                { loadAppConfig() }
        ) { loadTranslations() }
        loadWalkThroughItems()
    }

    /**
     * Navigates to the next screen whether loading user reminders succeeds or fails; the error is
     * only logged.
     */
    private fun openNextScreen() {
        interactor.observeUserReminders(
                { withView { view: SplashView -> view.navigateToNextScreen() } }
        ) { throwable: Throwable ->
            Timber.d(throwable)
            withView { view: SplashView -> view.navigateToNextScreen() }
        }
    }

    /**
     * Applies English translations only when the saved map is non-empty and ignores errors;
     * loadAppConfig runs right after the request starts, regardless of its result.
     */
    private fun loadTranslations() {
        interactor.observeSavedLocalizable(
                { localizableEntity: LocalizableEntity? ->
                    if (localizableEntity != null) {
                        val translations = localizableEntity.localizableHashMap
                        if (translations != null && !translations.isEmpty()) {
                            withView { view: SplashView -> view.applyTranslations("en", translations) }
                        }
                    }
                }
        ) { }
        loadAppConfig()
    }

    private fun storeWalkThroughData(response: WalkThroughConfiguration?) {
        if (response?.walkThroughDataModel?.isNotEmpty() == true) {
            walkThroughAvailable = true
        }
    }

    /**
     * Returns the interactor's entry screen flag; checkUpdate uses it to choose between the force
     * update dialog and continuing.
     */
    val isWalkThroughEnabled: Boolean
        get() = interactor.isEntryScreenDone()

    val isFirstLaunch: Boolean
        get() = interactor.isConfigurationCached()

    /**
     * Marks the content state, then either shows the tracking prompt or goes on to the permission
     * and walkthrough checks.
     */
    fun showContent() {
        viewState = BasePresenter.ScreenState.CONTENT
        withViewBranch(
                interactor.shouldShowTrackingPrompt(),
                { view: SplashView -> view.showTrackingPrompt() },
                { checkPermissions() })
    }

    /**
     * Registers the loaded page types with the navigation resolver before continuing to
     * finishSplash.
     */
    private fun saveConfiguration(configuration: PageTypeList) {
        ScreenNavigationResolver.getInstance().setScreens(configuration.pageTypes)

        finishSplash()
    }

    fun finishSplash() {
        val showUpgradeScreen = interactor.isAppUpgradeRequired(appVersion)
        if (showUpgradeScreen) {
            // The update timestamp is reset only when the stored value is zero or negative, so a
            // positive timestamp survives later upgrades.
            if (interactor.getAppUpdateTimestamp() <= 0) {
                interactor.resetUpdateTimestamp()
            }
            interactor.upgradeWishList()
        }
        // The configuration timestamp is only reset without a newsletter config and without an upgrade
        if (appConfiguration != null && appConfiguration!!.newsletterConfig == null) {
            val config = if (showUpgradeScreen) null else appConfiguration
            if (config != null) {
                interactor.resetConfigTimestamp()
            }
        }

        // Either result of the configuration update continues to loadWalkThroughData.
        interactor.updateAppConfiguration(
                appVersion, { loadWalkThroughData() }
        ) { loadWalkThroughData() }
    }

    /**
     * Logged-in users go to the next screen after reminders load; all others go through the
     * language check.
     */
    private fun routeAfterConfig() {
        if (interactor.isAlreadyLogged()) {
            openNextScreen()
        } else {
            checkLanguage()
        }
    }

    fun requestConfigFileLoad() {
        withView { view: SplashView -> view.loadConfigFile() }
    }

    private fun updateNotificationStatus(enabled: Boolean) =
            interactor.updateNotificationStatus(enabled)

    /**
     * The walkthrough check runs through the offline fallback, whose alternative only refreshes
     * the connection state in the view.
     */
    private fun checkPermissions() {
        runWithOfflineFallback({
            checkWalkThrough()
        }
        ) { withView { view: SplashView -> view.updateConnectionState() } }
    }

    /**
     * Reloads walkthrough pages, stores the localizable flag as true and shows content again
     * without repeating the update checks.
     */
    fun onRetry() {
        loadWalkThroughItems()
        interactor.storeLocalizableFlag(true)
        showContent()
    }
    fun onPermissionsRetry() {
        checkPermissions()
    }

    /**
     * Every path ends in onTranslationsLoaded, including a null entity, an empty map and an error,
     * so the view always gets its signal; translations are applied first only when present.
     */
    fun loadTranslationsForNext() {
        interactor.observeSavedLocalizable(
                { localizableEntity: LocalizableEntity? ->
                    if (localizableEntity != null) {
                        val translations = localizableEntity.localizableHashMap
                        if (translations != null && !translations.isEmpty()) {
                            withView { view: SplashView ->
                                view.applyTranslations("en", translations)
                                view.onTranslationsLoaded()
                            }
                        } else {
                            withView { view: SplashView -> view.onTranslationsLoaded() }
                        }
                    } else {
                        withView { view: SplashView -> view.onTranslationsLoaded() }
                    }
                }
        ) { withView { view: SplashView -> view.onTranslationsLoaded() } }
    }

    fun onLanguageRetry() {
        routeAfterConfig()
    }

    /**
     * Stores the flag and asks the view to load the config file, which should lead back to
     * loadConfigFile.
     */
    fun setWalkThroughSeen(anonymous: Boolean) {
        interactor.storeConfigFlag(anonymous)
        withView { view: SplashView -> view.loadConfigFile() }
    }

    /**
     * A successful load stores the page types and runs finishSplash; a failure skips finishSplash
     * and goes straight to loadAppConfig.
     */
    fun loadConfigFile(fileName: String) {
        localAppConfigurationInteractor.loadConfigFile(fileName,
                { config: PageTypeList ->
                    saveConfiguration(config)
                },
                { loadAppConfig() })
    }

    fun onResumeAction() {
        withView { view: SplashView -> view.navigateToNextScreen() }
    }

    /**
     * Entry point of the sequence: it sets the loading state and the version before any later step
     * reads them.
     */
    fun startLoading(currentAppVersion: String) {
        viewState = BasePresenter.ScreenState.LOADING
        this.appVersion = currentAppVersion
        withView { view: SplashView -> view.showLoading() }
        ensureAppId()
    }

    /**
     * Creates and saves a random UUID only when the stored device id is empty, so an existing id
     * is kept.
     */
    private fun ensureAppId() {
        if (interactor.getDeviceUuid().equals(
                "",
                ignoreCase = true
            )
        ) {
            interactor.saveDeviceUuid(UUID.randomUUID().toString())
        }
    }

    fun onLoadingDone() {
        withView { view: SplashView -> view.finishLoading() }
    }

    /**
     * Changes the notification status only when it disagrees with connectivity: connected and
     * disabled turns it on, disconnected and enabled turns it off. The connection state is
     * refreshed in every case.
     */
    fun onNetworkStateChanged(isNetworkConnected: Boolean) {
        if (isNetworkConnected && !interactor.isNotificationEnabled()) {
            withView { view: SplashView -> view.setNotificationProgressVisible(true) }
            updateNotificationStatus(true)
        } else if (!isNetworkConnected && interactor.isNotificationEnabled()) {
            withView { view: SplashView -> view.setNotificationProgressVisible(false) }
            updateNotificationStatus(false)
        }
        withView { view: SplashView -> view.updateConnectionState() }
    }

    /**
     * Depending on whether a configuration is cached, navigates to the next screen or shows
     * language selection.
     */
    private fun checkLanguage() {
        withViewBranch(
                interactor.isConfigurationCached(),
                { view: SplashView -> view.navigateToNextScreen() },
                { view: SplashView -> view.showLanguageSelection() })
    }

    /**
     * A failure is only logged and leaves walkThroughAvailable unchanged.
     */
    private fun loadWalkThroughItems() {
        interactor.observeWalkthroughPages(
                { response: WalkThroughConfiguration? -> storeWalkThroughData(response) }
        ) { Timber.e("retrieving walkthrough items failed") }
    }
}
