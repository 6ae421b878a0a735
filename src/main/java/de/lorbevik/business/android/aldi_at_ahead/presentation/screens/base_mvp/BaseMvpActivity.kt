/*
 * Base activity for presenter-driven screens: it hooks each screen into shared app services and
 * forwards view callbacks to the presenter returned by getPresenter(). onCreate sets up locale,
 * the font-scale cap, text rewording, an in-app update manager, and cart and consent listeners,
 * and onDestroy undoes those registrations. When performance monitoring starts outside the mock
 * environment, remote config is fetched, and its maintenance flags can replace the whole task with
 * a maintenance screen. Play Core update state drives an indefinite snackbar that installs a
 * downloaded update. Intents with data are parsed as deep links, which are either opened
 * externally or handed to onLinkResolved, with UTM and notification data tracked.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import app.analytics2.AnalyticsTracker
import app.config2.AppConfigProvider
import callbacks.ActivityCallbacks
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.URLUtil
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.MobileCore
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.ViewOfflineOnlineBarBinding
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartChangeListener
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartUpdateCallbacks
import de.lorbevik.business.android.aldi_at_ahead.data.utils.UpdateNotifier
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance.MaintenanceWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.utils.EnvironmentType
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkParser
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.MobilePlatform
import filestore.DebugDataSource
import deeplink.DeepLink
import dev.b3nedikt.reword.Reword
import localization.LocalizationUtils
import offlinebar.OfflineOnlineBarBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import timber.log.Timber
import com.google.android.play.core.install.InstallStateUpdatedListener
import java.util.Locale
import javax.inject.Inject

/**
 * getPresenter() is called from lifecycle callbacks such as onStop and onDestroy, so it must
 * return a usable presenter for the activity's whole life. getBinding() may return null, in which
 * case the offline banner methods only flip the offline flag.
 */
abstract class BaseMvpActivity<P : BasePresenter<*, *>> : AppCompatActivity(), CartChangeListener, ActivityCallbacks, InstallStateUpdatedListener, BaseView, CartUpdateCallbacks {

    /**
     * Set in onCreate and cleared by onNewIntent; subclasses read it through isLaunchInProgress
     * and may change it through setLaunchInProgress.
     */
    private var launchInProgress = false
    /**
     * Assigned in onCreate. onResume and onDestroy check isInitialized, but checkAppUpdate,
     * tryStartUpdate and the snackbar action use it directly, so they must run only after
     * onCreate.
     */
    lateinit var updateManager: AppUpdateManager
    /**
     * Assigned only by showUpdateSnackbar, and each call replaces it; onStop checks initialization
     * before dismissing it.
     */
    lateinit var snackbar: Snackbar
    /**
     * Assigned only in initRemoteConfig, so checkForUpdates and showMaintenanceIfNeeded depend on
     * initPerformanceMonitoring having taken the non-mock branch.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * True while the offline banner is showing; it is read and written through the open
     * isOffline/setOffline so subclasses can override where the state lives.
     */
    private var offline = false

    @Inject
    lateinit var debugDataSource: DebugDataSource

    /**
     * The activity registers itself as this instance's cart listener in onCreate and is removed in
     * onDestroy, so onCartChanged reaches the presenter only in between.
     */
    private val networkMonitor = UpdateNotifier.getInstance()

    /**
     * Built lazily on the first getDelegate call. It wraps super.getDelegate() because calling the
     * overridden getDelegate here would return this property and recurse.
     */
    private val viewPumpDelegate: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(super.getDelegate(), this, LocalizationUtils::wrapContext)
    }

    override fun getDelegate(): AppCompatDelegate {
        return viewPumpDelegate
    }

    protected abstract fun getPresenter(): P
    protected abstract fun getBinding(): ViewDataBinding?

    public override fun onRefreshing(refreshing: Boolean) {
        getPresenter().onRefreshing(refreshing)
    }

    public override fun onCleared() {
        getPresenter().onCleared()
    }

    public override fun initPerformanceMonitoring() {
        // The environment string is compared case-insensitively; in the mock environment,
        // performance collection is turned off and no remote config fetch or update check happens.
        if (AppConfigProvider.getInstance().getEnvironment().equals(EnvironmentType.MOCK.get(), ignoreCase = true)) {
            FirebasePerformance.getInstance().setPerformanceCollectionEnabled(false)
        } else {
            initRemoteConfig()
        }
    }

    private fun initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds((60 * 5).toLong())
                .build(),
        )
        // Defaults come from an XML resource and apply to any key that was never fetched.
        remoteConfig.setDefaultsAsync(2132148228)
        checkForUpdates()
    }

    private fun applyLocale(
        config: Configuration,
        locale: Locale,
    ) {
        val dm = this.resources.displayMetrics
        config.setLocale(locale)
        applicationContext.createConfigurationContext(config)
        baseContext.resources.displayMetrics.setTo(dm)
    }

    /**
     * On success, three checks run in order: tryStartUpdate starts a flow if an update is
     * available and allowed for the type, then an in-progress update is resumed, then a downloaded
     * update gets the install snackbar. A failure goes to onUpdateInfoFailure, which logs the
     * error and calls onUpdateCancelled.
     */
    fun checkAppUpdate(
        appUpdateInfoTask: Task<AppUpdateInfo>,
        type: Int,
    ) {
        val activity = this

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            activity.tryStartUpdate(appUpdateInfo = appUpdateInfo, updateType = type)

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                try {
                    // Uses the same request code as tryStartUpdate, so a resumed flow and a new
                    // flow report results under one code.
                    activity.updateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        type,
                        activity,
                        1237,
                    )
                } catch (e: IntentSender.SendIntentException) {
                    activity.onUpdateCancelled()

                    Timber.e(e.message)
                }
            }
            // A downloaded update only awaits installation, so the snackbar offers it and
            // subclasses also receive onUpdateCancelled.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                activity.showUpdateSnackbar()
                activity.onUpdateCancelled()
            }
        }.addOnFailureListener { e -> activity.onUpdateInfoFailure(e) }
    }

    private fun tryStartUpdate(
        appUpdateInfo: AppUpdateInfo,
        updateType: Int,
    ) {
        try {
            // Both conditions are required. For example, an available update whose type Play
            // reports as not allowed falls through to onUpdateCancelled.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                updateManager.startUpdateFlowForResult(appUpdateInfo, updateType, this, 1237)
            } else {
                onUpdateCancelled()
            }
        } catch (e: IntentSender.SendIntentException) {
            Timber.d(e)
            onUpdateCancelled()
        }
    }

    /**
     * The completion listener is scoped to the activity, so the Tasks API removes it when the
     * activity stops. It runs showMaintenanceIfNeeded whether or not the fetch succeeded, so the
     * maintenance values read are the activated ones or the defaults.
     */
    private fun checkForUpdates() {
        val activity = this

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task -> activity.onUpdateInfoComplete(activity, task) }
            .addOnFailureListener { e -> activity.logUpdateFailure(e) }
    }

    private fun onUpdateInfoFailure(e: Exception) {
        Timber.e(e.message)

        onUpdateCancelled()
    }

    private fun onUpdateInfoComplete(
        activity: BaseMvpActivity<P>,
        task: Task<*>,
    ) {
        // result is read only on success, because reading the result of a failed Task throws.
        if (task.isSuccessful) {
            Timber.d(task.result.toString())
        }

        activity.showMaintenanceIfNeeded()
    }

    /**
     * No-op hook, called whenever no update flow starts, a flow cannot be launched, or update info
     * fails to load.
     */
    protected open fun onUpdateCancelled() {}

    private fun logUpdateFailure(e: Exception) {
        Timber.e(e.message)
    }

    private fun showMaintenanceIfNeeded() {
        val isProduction = de.lorbevik.business.android.aldi_at_ahead.MobilePlatform.FLAG_TRUE

        val isMaintenance: Boolean
        val maintenanceUrl: String

        // Picks the production or non-production pair of keys, so each environment can be put into
        // maintenance separately.
        if (isProduction) {
            isMaintenance = remoteConfig.getBoolean("isMaintenance")
            maintenanceUrl = remoteConfig.getString("maintenanceUrl")
        } else {
            isMaintenance = remoteConfig.getBoolean("isMaintenanceNonProd")
            maintenanceUrl = remoteConfig.getString("maintenanceUrlNonProd")
        }

        // Both a true flag and a URL that URLUtil accepts are needed; otherwise the current screen
        // stays.
        if (isMaintenance && URLUtil.isValidUrl(maintenanceUrl)) {
            if (MobilePlatform.isNetworkAvailable(applicationContext)) {
                startActivity(MaintenanceWebViewActivity.createIntent(this, maintenanceUrl))
                // finishAffinity closes this activity and those below it in the task, so Back
                // cannot return to the app behind the maintenance page.
                finishAffinity()
            } else {
                // Without a network the maintenance page cannot load, so only a short toast is
                // shown.
                Toast.makeText(applicationContext, getString(2131952979), Toast.LENGTH_SHORT).show()
            }
        }
    }

    open fun showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until its action is tapped or onStop dismisses it.
        // onResume and onStateUpdate may call this again.
        snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            appName + " " + getString(2131952186),
            Snackbar.LENGTH_INDEFINITE,
        )
        snackbar.setAction(getString(2131952185)) { view -> onSnackbarActionClick(this, view) }
        snackbar.setTextColor(ContextCompat.getColor(this, 2131100955))
        snackbar.setActionTextColor(ContextCompat.getColor(this, 2131100924))

        snackbar.show()
    }

    private fun onSnackbarActionClick(
        activity: BaseMvpActivity<P>,
        view: View,
    ) {
        // Asks Play Core to install the update that has already been downloaded.
        activity.updateManager.completeUpdate()
    }

    open val appName: String
        get() {
            // Reads the label from the application info; the property is open so subclasses can
            // supply another name.
            return applicationInfo.loadLabel(packageManager).toString()
        }

    public override fun onStarted() {
        // The consent listener is added only while the presenter reports that consent is not yet
        // handled.
        if (!getPresenter().isConsentHandled()) {
            OneTrustManager.getInstance(applicationContext).addConsentListener(applicationContext)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, 2131100484)
        LocalizationUtils.setLocale(PriceHtmlUtils.getCountryLocale())
        Timber.d("Lifecycle %s", this.javaClass.simpleName + ".onCreate")

        // Marks a fresh launch; onNewIntent clears the flag when the running activity receives a
        // new intent.
        launchInProgress = true

        networkMonitor.setCartListener(this)

        // Passes the live resources configuration, so the font-scale cap changes that object in
        // place.
        applyLocaleConfiguration(resources.configuration)

        // Reword refreshes the texts in the view tree under the content root.
        Reword.reword(window.decorView.findViewById<View>(android.R.id.content)!!)

        // Registering this activity as the install-state listener routes download progress to
        // onStateUpdate; onDestroy unregisters it.
        updateManager = AppUpdateManagerFactory.create(this)
        updateManager.registerListener(this)

        (application as AldiApplication).getLifecycleObserver().let { observer ->
            observer.addActivity(this)
        }

        OneTrustManager.getInstance(applicationContext).setConsentHandler(this)
    }

    // Caps the font scale at 1.0 so large system font settings don't break layouts.
    private fun applyLocaleConfiguration(currentConfiguration: Configuration) {
        // Example: a fontScale of 1.3 becomes 1.0, and with a density of 2.75 the scaledDensity
        // becomes 2.75 too. A scale of 0.85 is left unchanged, so smaller fonts still apply.
        if (currentConfiguration.fontScale > 1.0f) {
            currentConfiguration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            metrics.scaledDensity = currentConfiguration.fontScale * metrics.density
            baseContext.applicationContext.createConfigurationContext(currentConfiguration)
            baseContext.resources.displayMetrics.setTo(metrics)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Lifecycle %s", this.javaClass.simpleName + ".onDestroy")

        // The guard avoids an UninitializedPropertyAccessException if onCreate never reached the
        // assignment.
        if (::updateManager.isInitialized) {
            updateManager.unregisterListener(this)
        }
        networkMonitor.removeCartListener(this)
        getPresenter().onDestroy()

        (application as AldiApplication).getLifecycleObserver().let { observer ->
            observer.removeActivity(this)
        }

        // Unregisters the consent receivers through the application context, the same context used
        // when they were added.
        OneTrustManager.getInstance(applicationContext).unregisterReceivers(applicationContext)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent reaches an already running activity, so it no longer counts as a launch in
        // progress; only intents with data are treated as deep links.
        launchInProgress = false
        if (intent.data != null) handleDeepLink(intent)
    }

    /**
     * Routes the link first, then tracks UTM data only when query parameters exist, then tracks a
     * possible notification click.
     */
    private fun handleDeepLink(intent: Intent) {
        val parser = DeepLinkParser(intent)
        handleExternalLink(parser)
        if (parser.queryParams.isNotEmpty()) {
            trackUtmParams(parser.queryParams)
        }
        trackNotificationCampaign(intent)
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", this.javaClass.simpleName + ".onPause")
        // Paired with lifecycleStart in onResume, so MobileCore sees each pause and resume of this
        // activity.
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", this.javaClass.simpleName + ".onResume")
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)

        if (::updateManager.isInitialized) {
            // Re-checks on each resume, so an update that finished downloading while the activity
            // was in the background still gets its snackbar; a failed lookup is ignored.
            updateManager.appUpdateInfo
                .addOnSuccessListener { info: AppUpdateInfo ->
                    if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        showUpdateSnackbar()
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", this.javaClass.simpleName + ".onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", this.javaClass.simpleName + ".onStop")
        getPresenter().onStop()
        // Dismissed on stop so the bar does not linger; onResume shows it again if the update is
        // still downloaded.
        if (::snackbar.isInitialized && snackbar.isShown) {
            snackbar.dismiss()
        }
    }

    /**
     * A null intent or an intent without data goes to onNoLink instead of deep-link handling.
     */
    protected open fun handleIntent(intent: Intent?) {
        if (intent != null && intent.data != null) {
            handleDeepLink(intent)
        } else {
            onNoLink()
        }
    }

    protected fun isLaunchInProgress(): Boolean {
        return launchInProgress
    }

    /**
     * Example: for "X/external?link=T", splitting on "?" gives ["X/external", "link=T"]. The first
     * part ends with "external", so splitting the second on "=" gives ["link", "T"] and url
     * becomes T. Any other shape, or an invalid T, resolves parser.destination in the app.
     */
    private fun handleExternalLink(parser: DeepLinkParser) {
        val fullUrl = parser.url!!
        var url = fullUrl
        // dropLastWhile removes trailing empty pieces, so a URL ending in "?" yields a single
        // part.
        val urlParts = fullUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var isExternalUrl = false

        // external links carry the target url as a query parameter
        if (urlParts.size > 1 && urlParts[0].endsWith("external")) {
            val extra = urlParts[1].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // getOrElse covers a query without "=", such as "external?link", which leaves url
            // empty.
            url = extra.getOrElse(1) { "" }
            isExternalUrl = true
        }

        if (!URLUtil.isValidUrl(url) || !isExternalUrl) {
            onLinkResolved(parser.destination)
        } else {
            // Splitting on "link=" keeps the whole target. For "X/external?link=T?a=b", only T is
            // validated, but link[1] is "T?a=b".
            val link = fullUrl.split("link=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (link.size > 1) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link[1])

                // The external target opens in a new task, outside this activity's stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.d(e)
                    AldiDialogFactory.showDefaultDialog(
                        this,
                        "",
                        getString(2131952980),
                        getString(2131951808),
                        null,
                    )
                }

                // After handing the link off, the app itself moves to the home destination.
                onLinkResolved(parser.homeDestination)
            }
        }
    }

    /**
     * No-op hook; subclasses navigate to the resolved destination.
     */
    protected open fun onLinkResolved(link: DeepLink) {
    }

    protected open fun onNoLink() {
    }

    /**
     * color is a color resource id; UiUtils then adjusts the status bar appearance for it.
     */
    open fun setStatusBarColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)

        UiUtils.setStatusBarAppearance(color, this)
    }

    /**
     * Called by Play Core through the listener registered in onCreate.
     */
    public override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    public override fun onCartChanged() {
        getPresenter().onCartChanged()
    }

    /**
     * Example: {"utm_source": "a", "ref": "b"} becomes {"ev_source": "a"} plus the click marker.
     * replace changes every "utm" in a key, and a map with no utm keys tracks nothing.
     */
    open fun trackUtmParams(queryParams: Map<String, String>) {
        val analyticsList = AnalyticsTracker.createContextData()
        for ((key, value) in queryParams) {
            if (key.startsWith("utm")) {
                analyticsList[key.replace("utm", "ev")] = value
            }
        }
        if (analyticsList.isNotEmpty()) {
            analyticsList["e_campaign_click"] = "1"
            AnalyticsTracker.trackAction("e_campaign_click", analyticsList)
        }
    }

    private fun trackNotificationCampaign(intent: Intent) {
        // Tracking happens only when the "notification" extra equals "notification", ignoring
        // case.
        if (intent.extras != null && intent.extras!!
                .getString("notification")?.equals("notification", ignoreCase = true) == true
        ) {
            val consumerId = intent.extras!!.getString("_dId").toString()
            // A missing message id is reported as 1.
            val messageId = intent.extras!!.getInt("_mId", 1)

            val map: MutableMap<String, String> =
                HashMap()
            map["_mId"] = messageId.toString()
            map["_dId"] = consumerId

            CampaignClassic.trackNotificationClick(map)
        }
    }

    protected open fun getBaseResources(): Resources {
        return super.getResources()
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // Only on API 25 and below is the country locale written into the override configuration
        // before it is applied.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            applyLocale(overrideConfiguration, PriceHtmlUtils.getCountryLocale())
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    public override fun onVisibilityChanged(visibility: Boolean) {
        getPresenter().onVisibilityChanged(visibility)
    }

    public override fun onEnabledChanged(enabled: Boolean) {
        // Forwards the enabled flag and this activity to AnalyticsTracker.events.
        AnalyticsTracker.events.startDynatrace(enabled, this)
    }

    public override fun setProgressVisible(isVisible: Boolean) {
        val fragmentList = supportFragmentManager.fragments
        if (CollectionUtils.isNotEmpty(fragmentList)) {
            // Only visible fragments are updated: a search fragment toggles its progress, the
            // landing fragment toggles its search state, and any other fragment is ignored.
            fragmentList.filter { fragment: Fragment -> fragment.isVisible }
                .forEach { fragment: Fragment ->
                    if (fragment is PerformSearchFragment) {
                        fragment.setProgressVisible(isVisible)
                    } else if (fragment is LandingFragment) {
                        fragment.setSearchFragmentState(isVisible)
                    }
                }
        }
    }

    public override fun onRetry() {
        // Starts the session-expired screen on top of this activity.
        startActivity(Intent(this, SessionExpiredActivity::class.java))
    }

    fun setLaunchInProgress(inProgress: Boolean) {
        this.launchInProgress = inProgress
    }

    open fun isOffline(): Boolean {
        return offline
    }

    open fun setOffline(offline: Boolean) {
        this.offline = offline
    }

    override fun showOfflineBanner() {
        // The flag makes repeated offline reports a no-op until hideOfflineBanner runs.
        if (isOffline()) return

        setOffline(true)
        // The offline flag changes even when there is no binding, so the banner state stays
        // consistent for screens without a bar.
        if (getBinding() != null) {
            (getBinding() as ViewOfflineOnlineBarBinding).setItem(
                OfflineOnlineBarBinding.builder(getString(2131952374))
                    .color(2131100938)
                    .build(),
            )

            ViewAnimations.slideUpFromBottom(getBinding()?.root)
        }
    }

    override fun hideOfflineBanner() {
        if (!isOffline()) {
            return
        }

        setOffline(false)

        if (getBinding() != null) {
            (getBinding() as ViewOfflineOnlineBarBinding).setItem(
                OfflineOnlineBarBinding.builder(getString(2131952382))
                    .color(2131099857)
                    .build(),
            )

            val activity = this
            // The 2000 ms delay lets the back-online message stay visible before the bar slides
            // away; the task is posted to the main looper.
            Handler(Looper.getMainLooper())
                .postDelayed({ activity.hideOfflineBar(activity) }, 2000)
        }
    }

    /**
     * Reads the binding when the delayed task runs, not when it was posted.
     */
    private fun hideOfflineBar(activity: BaseMvpActivity<P>) {
        ViewAnimations.slideDownAndHide(activity.getBinding()?.root)
    }

    companion object
}
