/*
 * Runs app startup behind the AndroidX splash screen, which stays visible while keepOnScreen is
 * true and is released by showLoading or showTrackingPrompt. SplashPresenter drives the sequence
 * by calling this view's callbacks as each step finishes: config file load, signature check,
 * translations, consent-gated crash and performance collection, update checks, and finally routing
 * to the main screen or to a language, walkthrough, entry or tamper screen. Child screens start
 * through three result launchers, and their OK results hand control back to the presenter. The
 * created flag tells the first onResume after onCreate apart from later returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash

import localization.LocalizationUtils
import app.analytics2.AnalyticsTracker
import app.analytics2.PushNotificationTracker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ItemBinding2
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.perf.FirebasePerformance
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen.TamperDetectionActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigFileUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityListener
import de.lorbevik.business.android.aldi_at_ahead.utils.CrashReportDialog
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.VersionComparator
import javax.inject.Inject

/**
 * Serves as the presenter's view and as a connectivity listener; updateManager, checkAppUpdate and
 * onUpdateCancelled come from HiltSplashActivityBase.
 */
class SplashActivity : HiltSplashActivityBase<SplashPresenter>(), SplashView, ConnectivityListener {

    /**
     * As a lateinit, any access before injection throws UninitializedPropertyAccessException, so
     * it is only touched from onCreate onward and from callbacks.
     */
    @Inject
    lateinit var splashPresenter: SplashPresenter
    /**
     * Set true at the end of onCreate and cleared on every onResume, so the reload branch in
     * onResume runs only on resumes that do not directly follow onCreate.
     */
    private var created: Boolean = false
    /**
     * Set when showConfigurationBanner sees availability 1 and never reset here; it decides
     * whether an update flow ending with request code 1237 closes this activity.
     */
    private var forceUpdateRequired = false
    /**
     * AndroidX requires registerForActivityResult before the activity is STARTED, which is why all
     * three launchers are field initializers.
     */
    private val walkthroughLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult -> this.onWalkthroughResult(result) }
    private val entryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult -> this.onEntryResult(result) }
    /**
     * Captured once in onCreate, so reportNotificationState reports the state at launch, not later
     * permission changes.
     */
    private var notificationsEnabled: Boolean = false
    private val languageLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult -> this.onLanguageResult(result) }

    /**
     * Starts true so the splash stays up; showLoading in its crash case and showTrackingPrompt are
     * what set it false.
     */
    private var keepOnScreen: Boolean = true

    @RequiresApi(34)
    override fun updateConnectionState() {
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left)
        // Once entry is done the flow resumes directly. Otherwise the consent for this ID is
        // stored and the routing goes on offline (a permission retry would land here again).
        if (splashPresenter.isWalkThroughEnabled) {
            splashPresenter.onResumeAction()
        } else {
            splashPresenter.requestStatusUpdate(
                OneTrustManager.isSdkConsentGiven(this, "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6"),
            )
            splashPresenter.onLanguageRetry()
        }
    }

    override fun finishLoading() {
        // Make sure the app has the correct signature
        splashPresenter.onFinishedLoading(ConfigFileUtils.hasMatchingSignature(this))
    }

    /**
     * No view changes here; the flag only chooses which push-permission event the tracker records.
     */
    override fun setNotificationProgressVisible(visible: Boolean) {
        if (visible) {
            PushNotificationTracker.notifyPushPermissionOn()
        } else {
            PushNotificationTracker.notifyPushPermissionOff()
        }
    }

    override fun getBinding(): ItemBinding2? {
        // This activity doesn't use a binding.
        return null
    }

    @RequiresApi(34)
    override fun showLanguageSelection() {
        // The result comes back through onLanguageResult, where RESULT_OK calls the presenter's
        // onRetry.
        languageLauncher.launch(LanguageActivity.createIntent(this))
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onTranslationsLoaded() {
        // Past the signature check: the remote configuration is fetched, and with its maintenance flag set
        // the maintenance screen opens (BaseMvpActivity.showMaintenanceIfNeeded).
        initPerformanceMonitoring()
        // Consent is read again here, so crash collection follows the current choice even if it
        // changed after initAnalytics set it in onCreate.
        val isCrashlyticsConsentGiven = OneTrustManager.isSdkConsentGiven(this, CRASHLYTICS_ID)
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(isCrashlyticsConsentGiven)
        // The app crashed before and the user has not consented to share data
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution() && !isCrashlyticsConsentGiven) {
            CrashReportDialog(this, this, false)
        }
        val appVersionName =
            ConfigFileUtils.getAppVersion(this)
        // Hands the app version name to the presenter, which continues the loading sequence from
        // here.
        splashPresenter.startLoading(appVersionName)
    }

    /**
     * Example: a crash last run, no crash consent and an app not in the foreground releases the
     * splash and stops here without loading the config; any other mix requests the config file.
     */
    override fun showLoading() {
        val isCrashlyticsConsentGiven = OneTrustManager.isSdkConsentGiven(this, CRASHLYTICS_ID)
        // The app crashed before, the user has not consented to share data and the app is not in the foreground
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution() && !isCrashlyticsConsentGiven && !(application as AldiApplication).isInForeground) {
            keepOnScreen = false
        } else {
            splashPresenter.requestConfigFileLoad()
        }
    }

    override fun onConnectivityChanged(connected: Boolean) {
        splashPresenter.setWalkThroughSeen(connected)
    }

    override fun getPresenter(): SplashPresenter {
        return splashPresenter
    }

    override fun initializeOTBroadcastReceiver() {
        OneTrustManager.getInstance(applicationContext).createReceiversAndRegister(applicationContext)
    }

    @RequiresApi(34)
    override fun showTrackingPrompt() {
        // The splash is released first so the consent banner or the next screen can be seen.
        this.keepOnScreen = false
        // When the consent SDK wants a banner, its UI takes over; otherwise startup goes on
        // through onPermissionsRetry.
        if (OneTrustManager.getSdk(applicationContext).shouldShowBanner()) {
            OneTrustManager.getSdk(applicationContext).setupUI(this, 0)
        } else {
            PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left)
            splashPresenter.onPermissionsRetry()
        }
    }

    /**
     * Example: availability 1 sets forceUpdateRequired; a comparison result of -1 or 0 passes the
     * pending appUpdateInfo task and the availability to checkAppUpdate, and any other result goes
     * to the presenter's checkUpdate.
     */
    override fun showConfigurationBanner(forceUpdateVersion: String?, forceUpdateAvailability: Int) {
        if (forceUpdateAvailability == 1) {
            forceUpdateRequired = true
        }
        val appUpdateInfoTask = updateManager.appUpdateInfo
        val versionComparison = VersionComparator.compareVersions(ConfigFileUtils.getAppVersion(this), forceUpdateVersion)
        if (versionComparison == -1 || versionComparison == 0) {
            checkAppUpdate(appUpdateInfoTask, forceUpdateAvailability)
        } else {
            if (!splashPresenter.isFirstLaunch) {
                splashPresenter.checkUpdate()
            } else {
                splashPresenter.checkUpdate()
            }
        }
    }

    override fun onUpdateCancelled() {
        // After the base class handles the cancellation, the presenter runs its update check
        // again.
        super.onUpdateCancelled()
        splashPresenter.checkUpdate()
    }

    /**
     * The language argument is not used. Translations are stored under
     * PriceHtmlUtils.getCountryLocale(), and the method always reports success.
     */
    override fun applyTranslations(language: String, hashMap: Map<String, String>): Boolean {
        LocalizationUtils.setLocalizedStrings(PriceHtmlUtils.getCountryLocale(), hashMap)
        return true
    }

    @RequiresApi(34)
    override fun navigateToNextScreen() {
        startActivity(Intent(this, MainActivity::class.java))
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left)
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

    fun reportNotificationState() {
        // Passes the notification state captured in onCreate to the presenter's
        // onNetworkStateChanged.
        splashPresenter.onNetworkStateChanged(notificationsEnabled)
    }

    @RequiresApi(34)
    override fun showForceUpdateDialog() {
        val intent = EntryActivity.createIntentWithButtons(this, true, false)
        // An OK result returns through onEntryResult and resumes the presenter with
        // onResumeAction.
        entryLauncher.launch(intent)
        PermissionChecker.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showWalkThrough() {
        // An OK result returns through onWalkthroughResult, which calls onLanguageRetry.
        walkthroughLauncher.launch(WalkthroughActivity.createIntent(this))
    }

    override fun loadConfigFile() {
        // The presenter receives only the file name; ConfigFileUtils decides which file that is.
        splashPresenter.loadConfigFile(ConfigFileUtils.getConfigFileName(this))
    }

    override fun showLanguageRetry() {
        // Opens the tamper detection screen and finishes the splash, so startup does not continue
        // from this activity.
        val intent = TamperDetectionActivity.createIntent(this)
        startActivity(intent)
        this.finish()
    }

    @SuppressLint("AppCompatMethod")
    private fun hideActionBar() {
        // actionBar is null when the theme has none, in which case hide is skipped by the safe
        // call.
        UiUtils.enterImmersiveMode(this)
        this.actionBar?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the update flow started with request code 1237. Example: OK or CANCELED with
        // forceUpdateRequired and not first launch finishes and then calls checkUpdate; with
        // forceUpdateRequired on first launch it only finishes; without it, checkUpdate runs.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1237 -> {
                        if (forceUpdateRequired &&
                            !splashPresenter.isFirstLaunch
                        ) {
                            this.finish()
                            splashPresenter.checkUpdate()
                        } else if (forceUpdateRequired) {
                            this.finish()
                        } else {
                            splashPresenter.checkUpdate()
                        }
                    }
                }
            }
            Activity.RESULT_CANCELED -> {
                when (requestCode) {
                    1237 -> {
                        if (forceUpdateRequired &&
                            !splashPresenter.isFirstLaunch
                        ) {
                            this.finish()
                            splashPresenter.checkUpdate()
                        } else if (forceUpdateRequired) {
                            this.finish()
                        } else {
                            splashPresenter.checkUpdate()
                        }
                    }
                    else -> {
                        // A cancelled result for any other request code closes the splash.
                        this.finish()
                    }
                }
            }
            1 -> {
                when (requestCode) {
                    1237 -> {
                        splashPresenter.checkUpdate()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires installSplashScreen before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // finish only schedules closing, so the rest of onCreate still runs for a duplicate
        // instance.
        this.finishIfDuplicateLaunch()
        splashScreen.setKeepOnScreenCondition { shouldKeepOnScreen(this) }
        hideActionBar()
        // The update manager exists and this activity is registered as its listener before the
        // presenter starts loading.
        updateManager = AppUpdateManagerFactory.create(this)
        updateManager.registerListener(this)
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        splashPresenter.onLoadingDone()
        // Set last so the onResume that follows creation skips the reload branch.
        created = true
        this.initAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        (this.application as AldiApplication).isInForeground = true
    }

    override fun onResume() {
        super.onResume()
        if (!created) {
            // Example: coming back from another app while the presenter is still LOADING restarts
            // loading with the current version name; any other state leaves the flow untouched.
            if (splashPresenter.viewState == BasePresenter.ScreenState.LOADING) {
                // Restart loading when returning while the splash screen is still loading
                splashPresenter.startLoading(ConfigFileUtils.getAppVersion(this))
            }
        }
        created = false
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so network observation resumes each time the activity becomes
        // visible again.
        splashPresenter.observeNetwork()
    }

    private fun onLanguageResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                this.splashPresenter.onRetry()
            }
        }
    }

    private fun onWalkthroughResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                this.splashPresenter.onLanguageRetry()
            }
        }
    }

    /**
     * The splash screen polls this condition while drawing, so a change to keepOnScreen takes
     * effect on the next frame.
     */
    private fun shouldKeepOnScreen(splashActivity: SplashActivity): Boolean =
        splashActivity.keepOnScreen

    private fun onEntryResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                this.splashPresenter.onResumeAction()
            }
        }
    }

    // When the app is launched when already running, this activity will be duplicated and needs to be closed.
    private fun finishIfDuplicateLaunch() {
        val intentAction = this.intent.action
        // Example: tapping the launcher icon while the app's task already exists gives an intent
        // with action MAIN and category LAUNCHER on an instance that is not the task root, so it
        // finishes; a non-null action that is not MAIN, a missing category or being the task root
        // keeps it.
        if (intentAction != null && !(
                this.isTaskRoot ||
                    !this.intent.hasCategory(Intent.CATEGORY_LAUNCHER) ||
                    this.intent.action != Intent.ACTION_MAIN
                )
        ) {
            this.finish()
        }
    }

    private fun initAnalytics() {
        // Each of the three collectors is switched on or off by its own consent identifier from
        // the companion object.
        val isCrashlyticsConsentGiven =
            OneTrustManager.isSdkConsentGiven(this, CRASHLYTICS_ID)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
            isCrashlyticsConsentGiven,
        )
        val isPerformanceConsentGiven =
            OneTrustManager.isSdkConsentGiven(
                this,
                PERFORMANCE_ID,
            )
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(isPerformanceConsentGiven)
        val isAnalyticsConsentGiven = OneTrustManager.isSdkConsentGiven(this, ANALYTICS_ID)
        AnalyticsTracker.events.startDynatrace(
            isAnalyticsConsentGiven,
            this,
        )
    }

    /**
     * Consent identifiers passed to OneTrustManager.isSdkConsentGiven, one for crash reporting,
     * one for performance and one for analytics.
     */
    companion object {
        const val CRASHLYTICS_ID = "018ee698-eaa8-7850-9670-c7207304b267"
        const val PERFORMANCE_ID = "d788dcbc-1ccf-488f-be2d-50cc1b30dcb5"
        const val ANALYTICS_ID = "d1b1aa4e-9803-4b00-9a16-ac080932650e"
    }
}
