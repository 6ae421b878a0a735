/*
 * Drives a menu screen with a user header, a list of menu rows, a subtitle and a logout action.
 * The presenter pushes state in through the overridden view callbacks, and clicks on rows, header,
 * logout and share dialogs go back out as presenter calls. Web links pass through a privacy check:
 * the URL and a direct-open flag are stored, the analytics tracker is asked to check opt-in with
 * this fragment as the listener, and onPrivacyStatusChanged then opens the link or shows a prompt.
 * Deeplinks wait in isShown, screenName and analyticsData until the presenter handles them, they
 * are replayed, or they are cleared on detach.
 */
package app.hilt

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import app.analytics2.AccountTracker
import app.analytics2.AnalyticsTracker
import app.analytics2.PageTracker
import app.analytics2.SocialAnalytics
import app.basket.ProductSummary
import app.contract.PrivacyStatusListener
import app.databinding.MoreListBinding
import app.ui.model.ProductItem
import webview.WebViewOptions
import com.adobe.marketing.mobile.MobilePrivacyStatus
import de.lorbevik.business.android.aldi_at_ahead.MobilePlatform
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenFragmentBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.adapters.MoreItemAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.getTopFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import javax.inject.Inject

class MoreFragment : BaseHiltFragment<MoreListBinding>(), WebViewScreen, DeeplinkAware, PrivacyStatusListener, MoreTracker {

    /**
     * When true, onPrivacyStatusChanged opens urlLink at once instead of showing a prompt. Only
     * openWebLink can set it to true, and the opt-in branch of openWebView resets it to false.
     */
    private var openLinkDirectly = false
    /**
     * Assigned in onCreate only when the host activity implements EmbeddedWebViewListener. The
     * embedded branches of openWebView read it, so on any other host that read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var embeddedWebViewListener: EmbeddedWebViewListener

    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker

    @Inject
    internal lateinit var presenter: MorePresenter

    /**
     * Filled by setBinding. Every view access in this class reads it, so none of them may run
     * before setBinding.
     */
    private lateinit var binding: MoreListBinding

    /**
     * Built on first use. Each row click passes only the adapter position, and the presenter maps
     * that position to an action.
     */
    private val moreAdapter: MoreItemAdapter by lazy {
        MoreItemAdapter(object : MoreItemAdapter.OnMoreItemListener {

            override fun onItemClick(position: Int) {
                presenter.onMenuItemClicked(position)
            }
        })
    }

    /**
     * Shared between openWebLink, openWebView and onPrivacyStatusChanged; it must be set before
     * checkOptIn is called.
     */
    private var urlLink: String = ""

    /**
     * Uses the same launcher as openLoginWithButtons, so both share the result handling below. The
     * tag argument is unused, and nothing happens when the fragment is detached.
     */
    override fun openLogin(tag: String) {
        activity?.let {
            val intent = EntryActivity.createDefaultIntent(it)
            loginLauncher.launch(intent)
        }
    }

    /**
     * Records a page view under the name More_Menu, with an empty second argument and null for the
     * third.
     */
    override fun trackLogout() {
        trackPageView("More_Menu", "", null)
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * the Activity Result API requires.
     */
    private val loginLauncher = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        // This is null when the result has no data, and null is not false, so back stacks are
        // cleared only when the extra is present and false.
        val loggedIn = data?.getBooleanExtra("result_logged_in", false)
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.resumeWithDeepLink()
            if (loggedIn == false) {
                // For each LandingFragment in the activity, the back stack is cleared only if it
                // holds more than one entry. A stack of one entry is left alone.
                requireActivity().supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is LandingFragment) {
                        if (fragment.childFragmentManager.backStackEntryCount > 1) fragment.clearBackStack()
                    }
                }
            }
        }
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.main_background, false)
        // The version argument is a fixed string. updateVersionLabels sets the same text again.
        binding.subtitleText.text =
            resources.getString(R.string.settings_entry_subtitle, "4.4.8")
        // Turning off nested scrolling lets the outer scrollView handle scrolling, which is also
        // what scrollToTop moves.
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setAdapter(moreAdapter)

        binding.actionText.text = resources.getString(R.string.logout)
    }

    /**
     * Because of the annotation, callers must guard this on API level 34 or higher. openSettings
     * and openStoreSearch carry the same requirement.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openVoucherRedemption() {
        startActivity(RedeemVoucherActivity.createIntent(activity, false))
        PermissionChecker.overrideTransition(
            requireActivity(),
            0,
            R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_left
        )
    }

    /**
     * Runs after checkOptIn and reads whatever urlLink and openLinkDirectly were last stored.
     * Opt-in passes true to openUrlOrIdentify, while opt-out and unknown pass false. With
     * openLinkDirectly false, the matching prompt is posted to the UI thread.
     */
    override fun onPrivacyStatusChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        // With openLinkDirectly set, this must be non-null, or the !! below throws.
        val urlFragment = BrowserUtils.extractFragment(urlLink)
        when (mobilePrivacyStatus) {
            MobilePrivacyStatus.OPT_IN -> {
                if (openLinkDirectly) {
                    // Every occurrence of the fragment is removed and the stripped URL is kept in
                    // the field. For a URL made of base B plus fragment F, urlLink becomes B, and
                    // B and F are handed to concatStrings separately.
                    urlLink = urlLink.replace(urlFragment!!, "")
                    BrowserUtils.openUrlOrIdentify(
                        requireContext(), BrowserUtils.concatStrings(urlLink, urlFragment), true
                    )
                } else {
                    requireActivity().runOnUiThread { showOptInPrompt() }
                }
            }

            MobilePrivacyStatus.OPT_OUT,
            MobilePrivacyStatus.UNKNOWN -> {
                if (openLinkDirectly) {
                    urlLink = urlLink.replace(urlFragment!!, "")
                    BrowserUtils.openUrlOrIdentify(
                        requireContext(), BrowserUtils.concatStrings(urlLink, urlFragment), false
                    )
                } else {
                    requireActivity().runOnUiThread { showOptOutPrompt() }
                }
            }
        }
    }

    /**
     * Confirming the dialog opens the URL through BrowserUtils' open-URL dialog, with the flag set
     * to true.
     */
    private fun showOptInPrompt() {
        val dialog = AldiDialogFactory.createSpannedStandardDialog(requireContext()) {
            openOptInLink()
        }
        dialog.show()
    }

    private fun openOptInLink() {
        BrowserUtils.showOpenUrlDialog(requireContext(), urlLink, true)
    }

    /**
     * Confirming the dialog opens urlLink straight in the browser, with no further dialog.
     */
    private fun showOptOutPrompt() {
        val dialog = AldiDialogFactory.createSpannedStandardDialog(requireContext()) {
            openOptOutLink()
        }
        dialog.show()
    }

    private fun openOptOutLink() {
        BrowserUtils.openInBrowser(requireContext(), urlLink)
    }

    /**
     * After search closes, the menu scrolls back to the top.
     */
    override fun onSearchClosed() {
        scrollToTop()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openSettings() {
        startActivity(SettingsActivity.createIntent(requireActivity()))
        PermissionChecker.overrideTransition(
            requireActivity(),
            0,
            R.anim.anim_slide_in_right,
            R.anim.anim_slide_out_left
        )
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openStoreSearch() {
        // Opens the search screen for stores. The positional arguments are empty strings, false
        // and null as written.
        startActivity(
            SearchActivity.buildIntent(
                requireActivity(),
                ContentType.STORE,
                "",
                false,
                null,
                false,
                "",
                false,
                ""
            )
        )
    }

    /**
     * Shows an info dialog whose callback is a no-op, so no navigation takes place. Nothing is
     * shown if the fragment is detached.
     */
    override fun navigateBack() {
        activity?.let {
            AldiDialogFactory.createInfoDialog(requireActivity()) {
                doNothing()
            }.show()
        }
    }

    /**
     * Passed as the info dialog's callback so that the dialog's action does nothing.
     */
    private fun doNothing() {
    }

    /**
     * Hands the base class this presenter as the one to drive the screen.
     */
    override fun getBasePresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun shareApp() {
        val title = getString(R.string.app_name)
        // The share message is filled with this app's package name.
        val message = getString(R.string.product_share_default_message, requireContext().packageName)
        val shareIntent = ShareIntents.createShareIntent(title, message)
        // Wrapping the share intent in a chooser lets the user pick the target app each time.
        requireActivity().startActivity(Intent.createChooser(shareIntent, getString(R.string.common_share_share_title)))
    }

    override fun showViewState(model: ProductSummary) {
        binding.moreHeader.setLoggedInHeader(model)
    }

    override fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Reached only from the subtitle click listener. The exception is not caught on that path.
     */
    private fun throwTestCrash() {
        throw RuntimeException("Test Crash")
    }

    /**
     * Confirming the dialog calls presenter.shareApp through onOptInConfirmed. Nothing is shown
     * while the fragment is detached.
     */
    override fun showShareDialog() {
        activity?.let {
            AldiDialogFactory.createTitledSecondaryDialog(requireActivity()) {
                onOptInConfirmed()
            }.show()
        }
    }

    private fun onOptInConfirmed() {
        presenter.shareApp()
    }

    override fun getLayoutResId(): Int = R.layout.more_list

    override fun setUpdateHeaderVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden logout text takes up no space.
        binding.actionText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Embedded types open EmbeddedWebViewFragment if a WebView is available, and otherwise fall
     * back to a custom tab or the browser. STANDARD goes straight to a custom tab or browser. Any
     * other type goes through the privacy check, which always ends in a prompt because
     * openLinkDirectly is reset.
     */
    override fun openWebView(
        urlLink: String,
        isExternal: Boolean,
        webViewOptionsModel: WebViewOptions,
        webViewType: WebViewType
    ) {
        when (webViewType) {
            WebViewType.WITH_NAVIGATION,
            WebViewType.WITHOUT_NAVIGATION -> {
                // The host is told before the fragment decides how to open the link, so the call
                // also happens on the custom-tab fallback.
                embeddedWebViewListener.onWebViewOpening()
                if (BrowserUtils.isWebViewAvailable(context)) {
                    navigateToFragment(
                        EmbeddedWebViewFragment.newInstance(urlLink, webViewOptionsModel, false),
                        "EmbeddedWebViewFragment",
                        false
                    )
                } else {
                    BrowserUtils.openInCustomTabOrBrowser(requireActivity(), urlLink)
                }
            }

            WebViewType.STANDARD -> BrowserUtils.openInCustomTabOrBrowser(
                requireActivity(), urlLink
            )

            else -> {
                openLinkDirectly = false
                // The parameter shadows the field, so this. is needed for the value to reach
                // onPrivacyStatusChanged.
                this.urlLink = urlLink
                aldiAnalytics.checkOptIn(this)
            }
        }
    }

    override fun setUserId(customerId: String) {
        // The customer id is sent through AccountTracker's trackLogout event.
        AccountTracker.events.trackLogout(customerId)
    }

    override fun showMessage(
        assetName: String?, componentType: String, pageName: String, targetScreen: String
    ) {
        PageTracker.trackAssetClickOnPage(assetName, componentType, pageName, targetScreen)
    }

    /**
     * Drops the stored deeplink, so a later replayPendingDeeplink finds no screen name. onDetach
     * calls this.
     */
    override fun clearPendingDeeplink() {
        analyticsData = null
        screenName = null
    }

    override fun showOfferList(items: List<ProductItem>) {
        // Submits the list and refreshes positions 0 to size-1 at once, passing the list itself as
        // the change payload.
        moreAdapter.submitModels(items)
        moreAdapter.notifyItemRangeChanged(0, items.size, items)
    }

    override fun showOffers(items: List<ProductItem>?) {
        // Posting to the RecyclerView runs the update on a later main-loop pass. A null list
        // becomes empty.
        binding.recyclerView.post {
            applyMoreItems(items.orEmpty())
        }
    }

    private fun applyMoreItems(items: List<ProductItem>) {
        moreAdapter.submitModels(items)
        moreAdapter.notifyItemRangeChanged(0, items.size, items)

        // The content layout is revealed only after the rows are set.
        binding.contentLayout.show()

    }

    override fun openLoginWithButtons(showGuestButton: Boolean, showCloseButton: Boolean) {
        activity?.let {
            val intent = EntryActivity.createIntentWithButtons(it, showGuestButton, showCloseButton)
            loginLauncher.launch(intent)
        }
    }

    /**
     * When the builder returns null, a toast shows the imageUrl value instead. When it returns a
     * fragment, imageUrl doubles as the navigation tag.
     */
    override fun showOffer(navigationMoreViewModel: ProductItem) {
        val fragment = ScreenFragmentBuilder.forNotification(navigationMoreViewModel).buildFragment()
        if (fragment != null) {
            navigateToFragment(fragment, navigationMoreViewModel.imageUrl, false)
        } else {
            Toast.makeText(
                context, navigationMoreViewModel.imageUrl, Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun replayPendingDeeplink() {
        // Runs only while a deeplink is pending. A null screen name or null analytics data is
        // replaced with an empty string or an empty map, and isShown is cleared at the end so the
        // deeplink is replayed once.
        if (isShown) {
            markNeedsRefresh()
            prepareForRefresh()
            notifyTabContainer()
            presenter.handleDeepLink(screenName ?: "", analyticsData ?: emptyMap())
            isShown = false
        }
    }

    override fun getTitle(): String? {
        // This is the pending deeplink string, or null once it is cleared.
        return screenName
    }

    override fun handleDeeplink(
        deeplink: String,
        analyticsData: Map<String, String>?
    ): Boolean {
        // The deeplink is stored before the presenter check, so it survives until replayPendingDeeplink or
        // clearPendingDeeplink.
        isShown = true
        screenName = deeplink
        this.analyticsData = analyticsData
        if (::presenter.isInitialized) {
            // Resets isShown, so replayPendingDeeplink will not replay a deeplink the presenter already
            // handles here.
            setShownAndNotify()
            return presenter.handleDeepLink(deeplink, analyticsData)
        } else {
            // Without a presenter the deeplink stays pending
            return true
        }
    }

    /**
     * Clears the pending flag and clears the parent LandingFragment's back stack.
     */
    private fun setShownAndNotify() {
        isShown = false
        notifyTabContainer()
    }

    override fun openWebLink(webUrl: String, openDirectly: Boolean) {
        // These must be stored before checkOptIn, because the callback reads both fields.
        urlLink = webUrl
        this.openLinkDirectly = openDirectly
        aldiAnalytics.checkOptIn(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onUserActive()
        // The cast throws ClassCastException unless the host is MainActivity. onPostResume and
        // onRefreshRequested rely on the same cast.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.setFixedBottomBar()
        // The labels are refreshed once per language change, and then the activity flag is reset
        // so the next resume skips this.
        if (mainActivity.isMultiLanguage()) {
            updateVersionLabels()
            mainActivity.setMultiLanguage(false)
        }
        val topFragment =
            parentFragmentManager.getTopFragment()
        // The status bar style is set only when this fragment is on top, so a fragment covering it
        // keeps its own style.
        if (topFragment is MoreFragment) setStatusBarStyle(
            R.color.main_background, false
        )
    }

    override fun showEmptyState() {
        binding.moreHeader.showLoggedOutHeader()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.actionText.setOnClickListener { onLogoutClicked() }
        binding.moreHeader.setListener { onHeaderClicked() }
        // The crash button is shown only when MobilePlatform.FLAG_TRUE is false.
        if (!MobilePlatform.FLAG_TRUE) {
            binding.subtitleText.show()
            binding.subtitleText.setOnClickListener { onCrashButtonClicked() }
        }
    }

    private fun onCrashButtonClicked() {
        throwTestCrash()
    }

    private fun onHeaderClicked() {
        presenter.onRegisterClicked()
    }

    /**
     * Resets the session singleton before reloading the menu, so the reload sees the cleared
     * session.
     */
    private fun onLogoutClicked() {
        SessionManager.getInstance().reset()
        presenter.loadMenuData()
    }

    /**
     * Each time the view becomes visible, this calls the presenter method named onLogoutClicked,
     * if the presenter is injected.
     */
    override fun onViewVisible() {
        super.onViewVisible()
        if (::presenter.isInitialized) {
            presenter.onLogoutClicked()
        }
    }

    override fun onDetach() {
        super.onDetach()
        clearPendingDeeplink()
    }

    /**
     * Applies the same status bar style, user-activity call and fixed bottom bar as onResume, but
     * without the top-fragment check.
     */
    override fun onPostResume() {
        super.onPostResume()
        setStatusBarStyle(R.color.main_background, false)
        if (::presenter.isInitialized) {
            presenter.onUserActive()
        }
        val mainActivity = requireActivity() as MainActivity
        mainActivity.setFixedBottomBar()
    }

    override fun onConsentReset() {

    }

    override fun trackShareApp() {
        SocialAnalytics.trackSocialShare()
    }

    /**
     * The presenter guard keeps this safe to call from updateVersionLabels before injection has
     * happened.
     */
    override fun onReadyToDisplay() {
        if (::presenter.isInitialized) {
            presenter.loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireActivity() is EmbeddedWebViewListener) {
            embeddedWebViewListener = requireActivity() as EmbeddedWebViewListener
        }
    }

    interface EmbeddedWebViewListener {
        fun onWebViewOpening()
        fun onWebViewClosed()
    }

    /**
     * Refreshing the screen reapplies the status bar style and the fixed bottom bar.
     */
    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.main_background, false)
        if (::presenter.isInitialized) {
            presenter.onUserActive()
        }
        (requireActivity() as MainActivity).setFixedBottomBar()
    }

    override fun setBinding(binding: MoreListBinding) {
        this.binding = binding
    }

    override fun onAdditionalSetup() {
        // Notify the parent tab container on the next main-loop pass
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            notifyTabContainer()
        }
        updateVersionLabels()
    }

    /**
     * Reloads the presenter data and resets both texts from resources, so they pick up a changed
     * language.
     */
    private fun updateVersionLabels() {
        onReadyToDisplay()
        binding.subtitleText.text =
            resources.getString(R.string.settings_entry_subtitle, "4.4.8")
        binding.actionText.text = resources.getString(R.string.logout)
    }

    /**
     * Does nothing unless the parent is a LandingFragment. Otherwise the parent's whole back stack
     * is cleared.
     */
    override fun notifyTabContainer() {
        if (parentFragment is LandingFragment) {
            (parentFragment as LandingFragment).clearBackStack()
        }
    }

}
