/*
 * Hosts the main tabbed screen: it binds the main layout, builds one LandingFragment per
 * navigation item the presenter supplies, and switches among them through a TabNavigator. Most
 * decisions are left to MainPresenter, which calls back through the MainView overrides (showItems,
 * openTab, setBadgeVisible and others) to change the UI. Deep links arrive in onLinkResolved and
 * go to the presenter, the search screen or settings, depending on launch state and path.
 * tabsAdapter and tabFragments exist only after showItems, so most tab methods check
 * ::tabsAdapter.isInitialized or an empty list first. The offlineBannerShown flag drives the
 * offline and back-online banners, and a HideBottomViewOnScrollBehavior attached in onCreate
 * drives the bottom bar.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import app.analytics2.PageTracker
import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import app.ui.CounterViewModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainBinding
import databinding.OfflineOnlineBarBinding
import androidx.databinding.ViewDataBinding
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ProfileChangeListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import app.wishlist.view.BaseFragment
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfiguration
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartUpdateCallbacks
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityListener
import de.lorbevik.business.android.aldi_at_ahead.data.utils.UpdateNotifier
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.behaviors.HideBottomViewOnScrollBehavior
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setTooltip
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigFileUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import deeplink.DeepLink
import javax.inject.Inject
import localization.LocalizationUtils
import logging.FileLogger
import logging.MessageDispatcher
import app.usecase.error.MessageListener
import app.hilt.MoreFragment
import app.ui.model.CategoryItem
import app.wishlist.view.WishlistView

class MainActivity : HiltMainBaseActivity<MainPresenter>(),
    MainView,
    LandingFragment.BottomNavListener,
    MessageListener,
    MoreFragment.EmbeddedWebViewListener,
    ConnectivityListener,
    CartUpdateCallbacks,
    ProfileChangeListener,
    BackPressListener {

    /**
     * Built lazily, so super.getDelegate() runs only on the first getDelegate call; the wrapper is
     * given LocalizationUtils::wrapContext to apply to contexts.
     */
    private val delegateLazy: AppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(super.getDelegate(), this@MainActivity, LocalizationUtils::wrapContext)
    }

    @Inject
    lateinit var mainPresenter: MainPresenter

    private lateinit var binding: MainBinding
    /**
     * Assigned in onCreate from the main binding; other classes can read it but only this class
     * sets it.
     */
    lateinit var bindingOfflineOnlineBanner: OfflineOnlineBarBinding
        private set

    /**
     * Set true by onNewIntent when the isMultiLanguage extra is true, or directly through
     * setMultiLanguage.
     */
    private var multiLanguage: Boolean = false
    /**
     * True while the offline banner is up; isOffline returns it. It keeps the offline banner from
     * being shown twice, and the back-online banner only appears while it is true. onStart resets
     * it to false.
     */
    private var offlineBannerShown: Boolean = false
    private lateinit var tabsAdapter: TabNavigator
    /**
     * Empty until showItems runs. openTab, handleResult, handleError and ensureTabsLoaded treat an
     * empty list as "no tabs yet".
     */
    private var tabFragments: List<LandingFragment> = emptyList()
    /**
     * Holds the path of the last resolved link and is cleared in onStop.
     */
    private var currentLink: String? = null
    /**
     * Empty until onCreate reads it; onResume reads it again if it is still empty.
     */
    private var configFileName: String = ""
    private val manager = UpdateNotifier.getInstance()
    /**
     * Only setFixedBottomBar, setBottomNavMode and hideBottomBar assign this, so updateCounter
     * checks isInitialized before reading it.
     */
    private lateinit var currentBottomViewBehaviour: ScreenFragmentBuilder.BottomBarState
    /**
     * Becomes true right after super.onCreate; getResources uses it to choose which resources to
     * return.
     */
    private var activityCreated = false
    /**
     * Toggled by onWebViewOpening and onWebViewClosed. While it is true, getResources returns the
     * base resources.
     */
    private var resourcesOverridden = false

    private val bottomBehavior = HideBottomViewOnScrollBehavior()
    /**
     * Created in initErrorFileObserver during onCreate; showMessage and showLoading write through
     * it, so they must not run before onCreate.
     */
    private lateinit var directoryFileObserver: FileLogger
    private var bottomBarHidden = false
    private lateinit var launchIntent: Intent

    /**
     * Registered in a property initializer so the launcher exists before the activity reaches
     * STARTED, as registerForActivityResult requires. Only RESULT_OK triggers resumeCurrentTab;
     * cancelled or other results are ignored.
     */
    private var searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                resumeCurrentTab()
            }
        }

    /**
     * mainPresenter is used right after super.onCreate, so it must already be injected by then.
     * binding must be set before attachBottomBehavior, setupListeners and setSearchButtonTooltip,
     * because each of them reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch has no bundle and gives tab 0. A restored bundle saved with index 2 gives
        // 2.
        val selectedTab = savedInstanceState?.getInt("selectedTab") ?: 0
        mainPresenter.setSelectedTabIndex(selectedTab)
        // Set before setContentView, so layout inflation already gets super.getResources() rather
        // than the base resources.
        activityCreated = true
        launchIntent = intent
        binding = DataBindingUtil.setContentView(this, R.layout.main)
        bindingOfflineOnlineBanner = binding.offlineOnlineBanner
        MessageDispatcher.getInstance().setListener(this)
        manager.setProfileListener(this)
        attachBottomBehavior()
        setupListeners()
        setSearchButtonTooltip()
        handleIntent(getIntent())
        // Must run before any showMessage or showLoading call, since those write through the
        // logger created here.
        initErrorFileObserver()
        configFileName = ConfigFileUtils.getConfigFileName(this)
        BrowserUtils.initCustomTabsIntent(this)
        requestNotificationPermission()
        // The consent UI is set up only when the SDK reports that its banner should show.
        if (OneTrustManager.getSdk(applicationContext).shouldShowBanner()) {
            OneTrustManager.getSdk(applicationContext)
                .setupUI(this, 0)
        }
    }

    /**
     * Removes the listeners registered in onCreate, so the singletons stop calling this activity
     * after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        MessageDispatcher.getInstance().removeListener(this)
        manager.removeProfileListener(this)
        OneTrustManager.getInstance(applicationContext).unregisterReceivers(baseContext)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only an isMultiLanguage extra that is true has any effect; a missing or false extra
        // leaves the screen unchanged.
        if (intent.hasExtra("isMultiLanguage")) {
            if (intent.getBooleanExtra("isMultiLanguage", false)) {
                mainPresenter.showTabs()
                multiLanguage = true
                // Before showItems there is no adapter, so no tabs are reset, but the first tab is
                // still selected.
                if (::tabsAdapter.isInitialized) {
                    tabsAdapter.apply {
                        resetTab(0)
                        resetTab(1)
                        resetTab(3)
                        resetTab(2)
                    }
                }
                selectFirstTab()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.setEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached again on every resume. handleBackPress therefore needs a live activity each
        // time it runs.
        BackPressHelper.attachBackHandler(this, this)
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.setEnabled(false)
        }
        if (TextUtils.isEmpty(configFileName)) {
            configFileName = ConfigFileUtils.getConfigFileName(this)
        }
        // Reloads the config file only when no screens are known yet.
        refreshNavigationConfig()
        OneTrustManager.loadOfflineData(applicationContext)
        OneTrustManager.getInstance(applicationContext).setConsentHandler(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before super under the same "selectedTab" key that onCreate reads back.
        outState.putInt("selectedTab", mainPresenter.captureSelectedIndex())
        super.onSaveInstanceState(outState)
    }

    public override fun onStart() {
        super.onStart()
        mainPresenter.onStart()
        // Clearing the offline flag on every start lets a later disconnect show the banner again.
        setOffline(false)
    }

    override fun onStop() {
        super.onStop()
        currentLink = null
    }

    companion object {}

    override fun getDelegate(): AppCompatDelegate = delegateLazy

    // While an embedded web view is shown, or before onCreate ran, the base resources are used.
    override fun getResources(): Resources {
        return if (resourcesOverridden) {
            super.getBaseResources()
        } else {
            if (activityCreated) {
                super.getResources()
            } else {
                super.getBaseResources()
            }
        }
    }

    /**
     * Only ACTION_DOWN is examined, so a single tap outside the focused EditText clears its focus
     * and hides the keyboard. The two listed view ids keep focus even when the tap lands outside
     * them. Every event is still passed to super, so the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                // Tapping outside the focused input clears focus and hides the keyboard
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt()) &&
                    focusedView.id != 2131363579 &&
                    focusedView.id != 2131363330
                ) {
                    focusedView.clearFocus()
                    KeyboardUtils.hideKeyboard(this, focusedView)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    private fun initErrorFileObserver() {
        // The log file sits in the app cache directory, e.g. <cacheDir>/ErrorRequestUtil.txt.
        val path = applicationContext.cacheDir.path + "/ErrorRequestUtil.txt"
        directoryFileObserver = FileLogger(path)
    }

    private fun attachBottomBehavior(){
        // The cast requires bottomArea to sit directly in a CoordinatorLayout, and the behavior
        // only takes effect through those layout params.
        val layoutParams = binding.bottomArea.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = bottomBehavior
        bottomBehavior.setBottomView(binding.bottomView)
    }

    private fun setupListeners() {
        // Both handlers only notify the presenter; the presenter then calls back into this view to
        // change tabs.
        UiUtils.setClickAction(binding.searchButton) { mainPresenter.selectCurrentTab() }
        binding.navigationBar.setListener(object : NavigationBar.NavigationListener {
            override fun onTabSelected(position: Int) {
                mainPresenter.selectTab(position)
            }
        })
    }

    private fun setSearchButtonTooltip() {
        binding.searchButton.setTooltip(R.string.search_button_tooltip)
    }

    private fun refreshNavigationConfig() {
        val screens = ScreenNavigationResolver.getInstance().getScreens()
        // Loads only when the presenter is injected and the resolver has null or zero screens. If
        // screens are already loaded, nothing happens.
        if (::mainPresenter.isInitialized && (screens == null || screens.size == 0)) {
            mainPresenter.loadConfigFile(configFileName)
        }
    }

    /**
     * Each CategoryItem becomes a builder with setForMoreMenu(false); the built fragment is then
     * wrapped in a new LandingFragment. The output keeps the input order and size, so list index i
     * matches navigation-bar tab i. Three items give three LandingFragments.
     */
    private fun createTabFragments(navigationTabViewModels: List<CategoryItem>): List<LandingFragment> =
        navigationTabViewModels
            .map { pageTypeViewModel -> ScreenFragmentBuilder.fromKeyOrLink(pageTypeViewModel).setForMoreMenu(false) }
            .map { pageTypeReader -> pageTypeReader.buildFragment() }
            .map { mainFragment ->
                LandingFragment().apply { setCurrentFragment(mainFragment) }
            }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun selectItem(index: Int) {
        // index is not used. This opens search for the content type of the current tab, with an
        // empty term and all flags false, inside the presenter's runBusy.
        mainPresenter.runBusy {
            openSearch(tabsAdapter.getCurrentTab(), "", false, "", false, "", false)
        }
    }

    /**
     * Selects the tab in the adapter, then records it in the presenter. Before showItems it does
     * nothing.
     */
    override fun setBadgeVisible(tabIndex: Int, forceToHome: Boolean) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.selectTab(tabIndex, forceToHome, this)
            mainPresenter.markSelectedTab(tabIndex)
        }
    }

    private fun selectFirstTab() {
        // Selects locally with forceToHome true and also informs the presenter, so both sides
        // agree on index 0.
        selectTab(0, true)
        mainPresenter.selectTab(0)
    }

    /**
     * Reverses hideSearchButton by showing the button and its placeholder together.
     */
    override fun dismissDialog() {
        binding.searchButton.show()
        binding.searchButtonPlaceholder.show()
    }

    /**
     * Called through the profile listener registered with UpdateNotifier in onCreate.
     */
    override fun onProfileChanged() {
        refreshCurrentTabFragment()
    }

    override fun showList(navigationTabViewModels: List<CategoryItem>) {
        // Rebinds only the navigation bar. showItems, by contrast, also rebuilds the fragments and
        // the adapter.
        binding.navigationBar.bindModels(navigationTabViewModels)
    }

    override fun showEmpty() {
        // Passes the presenter the SDK's consent state for the fixed id below.
        mainPresenter.requestStatusUpdate(
            OneTrustManager.isSdkConsentGiven(
                this,
                "d9a7a6c4-2fa8-4a31-a345-de04c28eaed6"
            )
        )
    }

    override fun clearContent() {
        val screenWidth: Int
        val screenHeight: Int

        // From API 30 the size comes from the window bounds; older versions read the default
        // display's metrics. Either way the values are stored in the DeviceConfiguration
        // singleton.
        if (PermissionChecker.isSdkAtLeast30()) {
            val windowMetrics = windowManager.currentWindowMetrics
            screenWidth = windowMetrics.bounds.width()
            screenHeight = windowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            screenWidth = displayMetrics.widthPixels
            screenHeight = displayMetrics.heightPixels
        }
        DeviceConfiguration.getInstance().setHeight(screenHeight)
        DeviceConfiguration.getInstance().setWidth(screenWidth)

        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // A device whose phoneType is PHONE_TYPE_NONE, such as one without a telephony radio, is
        // recorded as "tablet". Any other phone type is recorded as "phone".
        val displayDeviceType = if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
            "tablet"
        } else {
            "phone"
        }
        DeviceConfiguration.getInstance().setDeviceType(displayDeviceType)
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openTab(
        searchTerm: String,
        type: ContentType,
        tabIndex: Int
    ) {
        // When tabFragments is non-empty, tabIndex must be a valid index or this throws. An empty list
        // skips back-stack clearing, but search still opens.
        val tabFragment = if (tabFragments.size > 0) tabFragments[tabIndex] else null
        // If that tab is showing a MoreFragment, the back stack of the LandingFragment hosting it
        // is cleared before search opens.
        if (tabFragment?.getCurrentFragment() is MoreFragment) {
            (tabFragment.getCurrentFragment() as MoreFragment).parentFragment?.let {
                (it as LandingFragment).clearBackStack()
            }
        }
        mainPresenter.runBusy {
            openSearch(type, searchTerm, false, "", false, "", false)
        }
    }

    fun resetTabsState() {
        if (::tabsAdapter.isInitialized) {
            // Does nothing before showItems has created the adapter.
            tabsAdapter.refreshCurrentFragment()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onLinkResolved(link: DeepLink) {
        // Recorded whichever branch follows, and cleared again in onStop.
        currentLink = link.path
        // During launch the presenter keeps the link and loads startup data. After launch, web
        // links go to showProduct; the settings path selects the More tab (if the presenter is
        // injected) and opens SettingsActivity; every other link goes to handleDeeplink.
        if (isLaunchInProgress()) {
            mainPresenter.setDeeplinkAndLoad(link)
            mainPresenter.loadStartupData()
        } else {
            if (link.isWebLink) {
                showProduct(link)
            } else {
                if (link.path == AppScreen.SETTINGSPREFERENCES.link) {
                    if (::mainPresenter.isInitialized) {
                        mainPresenter.selectMoreTab()
                    }
                    onBackPressed2Settings()
                } else {
                    handleDeeplink(link)
                }
            }
        }
    }

    override fun showProduct(deepLink: DeepLink) {
        // Paths must match exactly. Search and recipe pages pass their "search" parameter, and
        // store pages pass "storeId". Unknown paths fall back to a product search. A store path
        // with storeId 42 gives openTab("42", STORE); a missing parameter gives "".
        when (deepLink.path) {
            "/hu/search.html",
            "/de/suchergebnis.html",
            "/fr/search.html",
            "/de/search.html",
            "/sl/iskanje.html",
            "/it/cerca.html",
            "/it/search.html" ->
                mainPresenter.openTab(getDeeplinkParam(deepLink, "search"), ContentType.PRODUCT)

            "/de/filialen.html",
            "/it/trova-il-punto-vendita.html",
            "/de/filialen-und-oeffnungszeiten.html",
            "/it/filiali-e-orari-dapertura.html",
            "/fr/filiales-et-heures-douverture.html",
            "/sl/trgovine.html",
            "/hu/store-finder.html" ->
                mainPresenter.openTab(getDeeplinkParam(deepLink, "storeId"), ContentType.STORE)

            "/de/suchergebnis/rezepte.html",
            "/hu/search/recipe.html",
            "/it/search/recipe.html",
            "/sl/iskanje/recept.html",
            "/fr/search/recipe.html",
            "/it/cerca/recipe.html",
            "/de/search/recipe.html" ->
                mainPresenter.openTab(getDeeplinkParam(deepLink, "search"), ContentType.RECIPE)

            else ->
                mainPresenter.openTab(getDeeplinkParam(deepLink, "search"), ContentType.PRODUCT)
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun onBackPressed2Settings() {
        // Opens settings with slide-in-left and slide-out-right animations.
        startActivity(SettingsActivity.createIntent(this))
        PermissionChecker.overrideTransition(
            this,
            0,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    fun handleDeeplink(deeplink: DeepLink): Boolean {
        // Returns whatever the presenter reports about handling the link.
        return mainPresenter.openDeeplink(deeplink)
    }

    override fun onWebViewOpening() {
        resourcesOverridden = true
    }

    override fun onWebViewClosed() {
        resourcesOverridden = false
    }

    /**
     * Compares the link with each tab's getCode through the presenter; selectTabByLink treats -1
     * as no match.
     */
    fun findTabIndex(link: String) = mainPresenter.findTabIndex {
        link == it.getCode()
    }

    /**
     * A match is stored in PriceHtmlUtils.lastIndex and then selected; -1 changes nothing.
     */
    fun selectTabByLink(link: String) {
        mainPresenter
            .findTabIndex {
                link == it.getCode()
            }
            .takeIf { it != -1 }
            ?.let { idx ->
                PriceHtmlUtils.lastIndex = idx
                mainPresenter.selectTab(idx)
            }
    }

    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    fun openSearch(
        screenTag: ContentType,
        searchTerm: String,
        externalSourceButtonVisibility: Boolean,
        productId: String,
        hideBottomBar: Boolean,
        productName: String,
        focus: Boolean
    ) {
        // The final empty string is passed as the last builder argument, unlike the other values,
        // which come from this method's parameters.
        val openSearchIntent = SearchActivity.buildIntent(
            this,
            screenTag,
            searchTerm,
            externalSourceButtonVisibility,
            productId,
            hideBottomBar,
            productName,
            focus,
            ""
        )
        // Going through searchLauncher is what lets a RESULT_OK from search trigger
        // resumeCurrentTab.
        searchLauncher.launch(openSearchIntent)
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(null, binding.overlayLogo)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(null, binding.overlayLogo)
    }

    /**
     * Each tab-adapter pass-through below does nothing before showItems.
     */
    override fun applyTabEnabledState() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.applyEnabledState()
        }
    }

    private fun requestNotificationPermission() {
        // The request is made only when PermissionChecker reports that the permission is needed.
        if (PermissionChecker.needsNotificationPermission(this)) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                16916,
            )
        }
    }

    override fun setLoading(loading: Boolean) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.updateCurrentFragment(loading)
        }
    }

    /**
     * Called through MessageDispatcher, which onCreate registers. The presenter decides which of
     * the two lambdas runs: the first shows the stored log together with the message, and the
     * second writes the message to the log file.
     */
    override fun onMessage(errorMessageReceived: String) {
        mainPresenter
            .runWithOfflineFallback(
                { appendErrorMessage(errorMessageReceived) },
                { showMessage(errorMessageReceived) }
            )
    }

    private fun appendErrorMessage(errorMessageReceived: String) {
        // An empty log shows only the new message. A log "A" with message "B" shows "A\nB".
        val errorMessage = FileLogger.readLog()!!
        if (errorMessage.isEmpty()) {
            mainPresenter.showError(errorMessageReceived)
        } else {
            mainPresenter.showError("$errorMessage\n$errorMessageReceived")
        }
    }

    private fun refreshCurrentTabFragment() {
        if (::tabsAdapter.isInitialized) {
            val fragment = tabsAdapter.getCurrentFragment()
            // A LandingFragment refreshes its child and a WishlistView refreshes itself; any other
            // fragment type is left alone.
            when (fragment) {
                is LandingFragment -> fragment.refreshChildFragment()
                is WishlistView -> fragment.onRefresh()
            }
        }
    }

    fun selectTab(tabIndex: Int, forceToHome: Boolean) {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.restoreTab(tabIndex, forceToHome)
        }
    }

    fun ensureTabsLoaded() {
        // Startup reloads when there are no tabs yet or the first tab has no fragment.
        if (tabFragments.isEmpty() || tabFragments[0].hasNoCurrentFragment()) {
            onNoLink()
        }
    }

    override fun onNoLink() {
        // Shows the tabs and loads startup data, the same steps onLinkResolved uses during launch
        // for a link.
        mainPresenter.showTabs()
        mainPresenter.loadStartupData()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        mainPresenter.onVisibilityChanged(isVisible)
    }

    override fun onConnectivityChanged(connected: Boolean) {
        // Reconnecting shows the back-online banner only if the offline banner was up.
        // Disconnecting shows the offline banner unless something suppresses it.
        if (connected) showTemporaryBanner() else showOfflineBannerIfNeeded()
    }

    fun showOfflineBannerIfNeeded() {
        if (!::tabsAdapter.isInitialized) {
            return
        }
        val currentFragment = tabsAdapter.getCurrentFragment() ?: return
        // && binds tighter than ||, so this reads (BaseFragment whose own offline banner is
        // visible) or (LandingFragment whose top fragment is MyListFragment). Either case
        // suppresses this banner.
        val shouldNotShow = currentFragment is BaseFragment<*>
                && currentFragment.offlineBannerView.visibility == View.VISIBLE || currentFragment is LandingFragment && currentFragment.getTopFragment() is MyListFragment
        // The isOffline check stops a repeated disconnect from showing the banner again.
        // super.getResources skips this class's override when loading the text.
        if (!isOffline() && !shouldNotShow) {
            setOffline(true)

            binding.offlineOnlineBanner.setItem(
                offlinebar.OfflineOnlineBarBinding.builder(
                    super.getResources().getString(R.string.offline_text)
                )
                    .color(R.color.white)
                    .build()
            )

            ViewAnimations.slideUpFromBottom(binding.offlineOnlineBanner.root)
        }
    }

    fun setMultiLanguage(multiLanguage: Boolean) {
        this.multiLanguage = multiLanguage
    }

    fun isMultiLanguage(): Boolean {
        return multiLanguage
    }

    /**
     * Shows the views directly instead of going through bottomBehavior, and records FIXED as the
     * current state.
     */
    fun setFixedBottomBar() {
        bottomBarHidden = false
        currentBottomViewBehaviour =
            ScreenFragmentBuilder.BottomBarState.FIXED
        binding.bottomArea.show()
        binding.bottomView.show()
    }

    override fun setBottomNavMode(behaviour: ScreenFragmentBuilder.BottomBarState) {
        currentBottomViewBehaviour = behaviour
        // NO_BOTTOM_BAR hides the bar through the behavior. Any other state shows it, and
        // scrolling is locked only for FIXED, so other states let the behavior hide the bar on
        // scroll.
        if (behaviour == ScreenFragmentBuilder.BottomBarState.NO_BOTTOM_BAR) {
            bottomBarHidden = true
            this.bottomBehavior.hideBottomBar(binding.bottomArea)
        } else {
            bottomBarHidden = false
            this.bottomBehavior.showBottomBar(binding.bottomArea)
            this.bottomBehavior.setScrollLocked(behaviour == ScreenFragmentBuilder.BottomBarState.FIXED)
        }
    }

    fun showFixedBottomBar() {
        bottomBarHidden = false
        setBottomNavMode(ScreenFragmentBuilder.BottomBarState.FIXED)
    }

    /**
     * Hides the views directly, not through bottomBehavior, and records NO_BOTTOM_BAR.
     */
    fun hideBottomBar() {
        bottomBarHidden = true
        currentBottomViewBehaviour =
            ScreenFragmentBuilder.BottomBarState.NO_BOTTOM_BAR
        binding.bottomArea.hide()
        binding.bottomView.hide()
    }

    override fun hideLoading() {
        if (::tabsAdapter.isInitialized) {
            tabsAdapter.resetCurrentFragment()
        }
    }

    override fun setOffline(offline: Boolean) {
        offlineBannerShown = offline
    }

    fun showTemporaryBanner() {
        // Returns early before showItems, when there is no current fragment, or when the offline
        // banner is not up.
        if (!::tabsAdapter.isInitialized) {
            return
        }
        val currentFragment = tabsAdapter.getCurrentFragment() ?: return
        if (!isOffline()) {
            return
        }
        setOffline(false)
        binding.offlineOnlineBanner.setItem(
            offlinebar.OfflineOnlineBarBinding.builder(super.getResources().getString(R.string.back_online_text))
                .color(R.color.light_bay_of_many)
                .build()
        )

        // The back-online text stays visible for 2000 ms, then slides down and hides on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed({
            ViewAnimations.slideDownAndHide(binding.offlineOnlineBanner.root)
        }, 2000)
    }

    override fun showItems(navigationTabViewModels: List<CategoryItem>) {
        // Order matters: the bar is bound, fragments are built in the same order, then the adapter
        // is made over the container. Calling this again replaces both tabFragments and
        // tabsAdapter. The bar then starts visible and scroll-locked.
        binding.navigationBar.bindModels(navigationTabViewModels)
        tabFragments = createTabFragments(navigationTabViewModels)
        tabsAdapter = TabNavigator(supportFragmentManager, tabFragments, binding.container.id)
        bottomBehavior.showBottomBar(binding.bottomArea)
        bottomBehavior.setScrollLocked(true)
    }

    override fun updateCounter(tabIndex: Int, count: Int) {
        binding.navigationBar.setTabCounter(tabIndex, count)
        // After updating the count, the bar is shown again unless its state is unset or
        // NO_BOTTOM_BAR.
        if (::currentBottomViewBehaviour.isInitialized &&
            currentBottomViewBehaviour != ScreenFragmentBuilder.BottomBarState.NO_BOTTOM_BAR
        ) {
            bottomBarHidden = false
            bottomBehavior.showBottomBar(binding.bottomArea)
        }
    }

    override fun showMessage(errorMessage: String) {
        // Writes the message with a CREATE event; showLoading writes an empty text with DELETE.
        directoryFileObserver.writeLog(FileObserver.CREATE, errorMessage)
    }

    override fun showLoading() {
        directoryFileObserver.writeLog(FileObserver.DELETE, "")
    }

    override fun isOffline(): Boolean {
        return offlineBannerShown
    }

    override fun initPerformanceMonitoring() {
        super.initPerformanceMonitoring()
        // Both presenter calls are skipped when the presenter has not been injected.
        if (::mainPresenter.isInitialized) {
            mainPresenter.observeRefresh()
            mainPresenter.loadConfiguration()
        }
    }

    override fun showDetails(componentName: String?, componentType: String, pageName: String, targetScreen: String) {
        PageTracker.trackAssetClickOnPage(componentName, componentType, pageName, targetScreen)
    }

    fun hideSearchButton() {
        binding.searchButton.hide()
        binding.searchButtonPlaceholder.hide()
    }

    /**
     * The layout is bound in onCreate through DataBindingUtil, so no binding is handed to the base
     * class.
     */
    override fun getBinding(): ViewDataBinding? = null

    override fun getPresenter(): MainPresenter = mainPresenter

    override fun handleResult(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean {
        if (tabFragments.isNotEmpty()){
            // Same index rule as openTab: tabIndex must be in range once tabs exist. Only a HomeFragment
            // can handle the link; any other fragment, or no tabs, returns false.
            val tabFragment = tabFragments[tabIndex]
            if (tabFragment.getCurrentFragment() is HomeFragment) {
                return (tabFragment.getCurrentFragment() as HomeFragment).handleDeeplink(deeplink, params)
            }
        }
        return false
    }

    /**
     * Same index rule as handleResult, but only a MoreFragment can handle the link here.
     */
    override fun handleError(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean {
        if (tabFragments.isNotEmpty()){
            val tabFragment = tabFragments[tabIndex]
            if (tabFragment.getCurrentFragment() is MoreFragment) {
                return (tabFragment.getCurrentFragment() as MoreFragment).handleDeeplink(deeplink, params)
            }
        }
        return false
    }

    override fun handleDeeplink(deeplink: String): Boolean {
        // The string form passes null as the second argument, unlike the DeepLink overload.
        return mainPresenter.openDeeplink(deeplink, null)
    }

    /**
     * Returns the value of the first parameter whose key matches. No match or a null value gives
     * "". Params {search=milk} with key "search" give "milk".
     */
    private fun getDeeplinkParam(deepLink: DeepLink, key: String): String {
        return Stream.of(deepLink.params)
            .filter { (paramKey, _) -> paramKey == key }
            .map { it!!.value }
            .findFirst()
            .orElse("") ?: ""
    }

    override fun handleBackPress() {
        if (::tabsAdapter.isInitialized) {
            // The activity finishes only when the adapter reports no current fragment; otherwise
            // nothing happens here, and nothing happens before showItems.
            if (tabsAdapter.isCurrentFragmentAvailable().not()) {
                finish()
            }
        }
    }

    /**
     * searchLauncher calls this on RESULT_OK. Only LandingFragment and WishlistView react; other
     * fragments are ignored.
     */
    override fun resumeCurrentTab() {
        if (::tabsAdapter.isInitialized) {
            val currentFragment = tabsAdapter.getCurrentFragment()
            when (currentFragment) {
                is LandingFragment -> {
                    currentFragment.resumeIfVisible()
                }

                is WishlistView -> {
                    currentFragment.resumeCurrentTab()
                }
            }
        }
    }
}
