/*
 * Base for screens whose own layout is inflated into a shared frame that holds a toolbar, a state
 * flipper, an offline/online banner, a loader overlay, info messages and footer/body/sidebar
 * views. onCreateView inflates that frame, then inflates the subclass layout from getLayoutResId
 * into its stub; the stub's inflate listener hands the binding to setBinding and runs the setup
 * hooks in a fixed order. A Listener resolved in onAttach, from the parent fragment or else the
 * host activity, receives child-fragment, back and deeplink requests. When the host is
 * MainActivity, banners, loading, tabs and search go to that activity; with any other host the
 * fragment drives its own views. Offline, ready and pending-refresh flags, plus 1500 ms navigation
 * and 500 ms scroll debouncing, gate what reaches the presenter from getBasePresenter.
 */
package app.wishlist.view

import app.analytics2.PageTracker
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.databinding.ItemBinding2
import app.databinding.ScreenBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ActivityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import dev.b3nedikt.reword.Reword
import info.InfoFragment
import localization.LocalizationUtils
import app.analytics.ReviewManagerProvider
import app.ui.widgets.ResourceContextWrapper
import timber.log.Timber
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel

/**
 * Base class for fragments whose content layout is inflated into the shared base layout.
 * @param <T> data binding type of the content layout
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment(), SessionManager {
    @JvmField
    var isShown = false
    /**
     * Set from session validity in onViewCreated and otherwise changed only by showOfflineBanner
     * and hideOfflineBanner, whose early returns depend on it so repeated calls do nothing.
     */
    @JvmField
    var isOffline = false
    /**
     * Set by markNeedsRefresh and cleared by refreshIfNeeded once onReadyToDisplay has run;
     * refreshContent also treats it as a reason to redraw.
     */
    @JvmField
    var pendingRefresh = false
    @JvmField
    var analyticsData: Map<String, String>? = null
    /**
     * True from the end of onCreateView until refreshContent clears it; read through
     * isReadyForDisplay.
     */
    private var isReady = false
    @JvmField
    var screenName: String? = null
    /**
     * 0 selects the default components theme in onCreateView, so setThemeResId only matters when
     * called before the view is created.
     */
    private var themeResId = 0
    lateinit var fragmentBaseMainBinding: ScreenBinding
    /**
     * Written by showState, and by renderState when updateState is true; refreshContent reads it,
     * so one of those must run first or the lateinit read throws.
     */
    protected lateinit var screenStateType: BasePresenter.ScreenState
    /**
     * Shared by both navigate methods: set when a child fragment is shown and cleared by a
     * main-looper callback 1500 ms later, so any request in between is dropped.
     */
    private var isNavigating = false
    private var isListenerAttached = false
    /**
     * Carries the single pending scroll update of scheduleScrollUpdate; its queued callbacks are
     * removed and the handler replaced on every call.
     */
    private var delayHandler: Handler? = null
    /**
     * Resolved in onAttach and nulled in onDetach; navigation returns early while it is null.
     */
    private var listener: Listener? = null
    /**
     * Passed to ResourceContextWrapper when the frame is inflated, so setChromeVisible must be
     * called before onCreateView to take effect.
     */
    private var isChromeVisible = false
    /**
     * Assigned in requestInAppReview; onReviewInfoReceived uses it, so it can only run after that
     * call.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Set in onAttach; setStatusBarStyle resolves its colour through it.
     */
    private lateinit var mContext: Context
    private lateinit var offlineBanner: ItemBinding2
    /**
     * showPrices adds adapter positions here for isDown calls and to downScrollSteps otherwise;
     * only the list sizes are used, as step counts that grow until the debounced callback clears
     * both lists.
     */
    private val upScrollSteps = ArrayList<Int>()
    private val downScrollSteps = ArrayList<Int>()
    /**
     * The click listeners read this field at click time, so a replacement made with
     * setToolbarActions after setupClickListeners still applies.
     */
    private var toolbarActions = ToolbarActions()

    /**
     * Yields -1 whenever the host is not MainActivity; the navigate methods treat -1 as "not a
     * tab".
     */
    private fun findTabIndex(tag: String): Int {
        return (activity as? MainActivity)?.findTabIndex(tag) ?: -1
    }

    /**
     * Called from onStart to match the banner to isOffline. With another host, offline shows the
     * red offline item; otherwise the green back-online item is loaded and the banner hidden.
     * MainActivity hosts get the matching activity call instead.
     */
    private fun updateToolbarForState() {
        if (requireActivity() !is MainActivity) {
            if (isAdded && isOffline) {
                fragmentBaseMainBinding.baseOfflineOnlineBanner.setItem(
                    offlinebar.OfflineOnlineBarBinding
                        .builder(getString(R.string.offline_banner_text))
                        .color(R.color.alert_red)
                        .build()
                )
                fragmentBaseMainBinding.baseOfflineOnlineBanner.root.show()
            } else {
                fragmentBaseMainBinding.baseOfflineOnlineBanner.setItem(
                    offlinebar.OfflineOnlineBarBinding
                        .builder(getString(R.string.back_online_banner_text))
                        .color(R.color.success_green)
                        .build()
                )
                fragmentBaseMainBinding.baseOfflineOnlineBanner.root.hide()
            }
        } else if (requireActivity() is MainActivity) {
            if (isAdded && isOffline) {
                (requireActivity() as MainActivity).showOfflineBannerIfNeeded()
            } else {
                (requireActivity() as MainActivity).showTemporaryBanner()
            }
        }
    }

    /**
     * Runs only while attached: it fetches a ReviewManager for the activity, requests ReviewInfo
     * and passes a successful task to onReviewInfoReceived; unsuccessful tasks are dropped without
     * feedback.
     */
    override fun requestInAppReview() {
        if (isAdded) {
            reviewManager = ReviewManagerProvider.getReviewManager(requireActivity())
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task: Task<ReviewInfo> ->
                if (task.isSuccessful) {
                    onReviewInfoReceived(task)
                }
            }
        }
    }

    /**
     * No dialog of its own; this starts the same in-app review flow.
     */
    override fun showRateAppDialog() {
        requestInAppReview()
    }

    /**
     * Defaults to the banner root inside the base frame.
     */
    open val offlineBannerView: View
        get() = fragmentBaseMainBinding.baseOfflineOnlineBanner.root

    /**
     * Shows nothing when detached, because activity is then null.
     */
    override fun showErrorDialog() {
        val activity = activity
        if (activity != null) {
            AldiDialogFactory.showDefaultDialog(
                activity,
                getString(R.string.no_data_title),
                getString(R.string.no_data_message),
                getString(R.string.dialog_ok),
                null
            )
        }
    }

    /** Open a new fragment. */
    protected open fun <F : Fragment> navigateToFragment(fragment: F, tag: String, isNewTab: Boolean) {
        // With no listener, before onAttach or after onDetach, the request is dropped.
        val listener = listener ?: return
        // A tag that names a MainActivity tab switches to that tab and hides its badge instead of
        // pushing the fragment; findTabIndex runs again for the badge call.
        if (findTabIndex(tag) != -1) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                openLink(tag)
                mainActivity.setBadgeVisible(findTabIndex(tag), false)
                return
            }
        }
        // The push happens only inside the presenter's runWithFlag, given isNewTab; with no
        // presenter, no fragment is shown.
        getBasePresenter()?.runWithFlag(isNewTab) {
            // Ignore repeated requests for a short while.
            if (!isNavigating) {
                isNavigating = true
                listener.onChildFragmentShown(fragment, tag)
                // Example: two taps 300 ms apart show one fragment; a third tap at 1600 ms shows
                // another, because the flag has been cleared by then.
                Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 1500L)
            }
        }
    }

    /**
     * No effect unless MainActivity hosts the fragment.
     */
    override fun setLoading(isLoading: Boolean) {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setLoading(isLoading)
        }
    }

    /** Open a new base fragment. */
    protected open fun <F : BaseFragment<*>> navigateToBaseFragment(fragment: F, tag: String) {
        // Same listener guard, tab shortcut and 1500 ms debounce as navigateToFragment.
        val listener = listener ?: return
        if (findTabIndex(tag) != -1) {
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                openLink(tag)
                mainActivity.setBadgeVisible(findTabIndex(tag), false)
                return
            }
        }
        // The flag given to runWithFlag is the target fragment's hasCustomBackHandling result
        // rather than a caller argument.
        getBasePresenter()?.runWithFlag(fragment.hasCustomBackHandling()) {
            // Ignore repeated requests for a short while.
            if (!isNavigating) {
                isNavigating = true
                listener.onChildFragmentShown(fragment, tag)
                Handler(Looper.getMainLooper()).postDelayed({ isNavigating = false }, 1500L)
            }
        }
    }

    /**
     * Set loading visibility.
     *
     * @param isLoading loading state
     */
    protected open fun setLoadingVisible(isLoading: Boolean) {
        // linearContent is VISIBLE when the argument is true and GONE otherwise, so it takes no
        // layout space in the false case.
        fragmentBaseMainBinding.linearContent.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * colorId is a colour resource resolved through the context from onAttach, so this must run
     * while the fragment is attached.
     */
    open fun setStatusBarStyle(colorId: Int, isDarkText: Boolean) {
        val window = requireActivity().window
        window.statusBarColor = ContextCompat.getColor(mContext, colorId)
        if (isDarkText) {
            // From API 30 the appearance bit is set through the insets controller's mask. Older
            // versions overwrite systemUiVisibility with this one flag, which clears any other
            // legacy flags.
            if (ActivityUtils.isAtLeastR()) {
                val controller = requireActivity().window.decorView.windowInsetsController
                controller?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // noinspection deprecation
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            // Light text: the light-status-bars bit is cleared by passing 0 under the same mask,
            // content is laid out behind the system bars, and the bars reappear only transiently
            // on swipe. Before API 30 all legacy flags are reset to 0.
            if (ActivityUtils.isAtLeastR()) {
                val w = requireActivity().window
                val decorView = w.decorView
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    0,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
                WindowCompat.setDecorFitsSystemWindows(w, false)
                WindowInsetsControllerCompat(w, decorView).systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // noinspection deprecation
                requireActivity().window.decorView.systemUiVisibility = 0
            }
        }
    }

    /**
     * Returns while already offline. onOfflineStateChanged runs before any view change, then the
     * red banner slides in, or MainActivity shows its own banner.
     */
    override fun showOfflineBanner() {
        if (isOffline) return
        isOffline = true
        onOfflineStateChanged(true)
        if (requireActivity() !is MainActivity) {
            fragmentBaseMainBinding.baseOfflineOnlineBanner.setItem(
                offlinebar.OfflineOnlineBarBinding
                    .builder(getString(R.string.offline_banner_text))
                    .color(R.color.alert_red)
                    .build()
            )
            ViewAnimations.slideUpFromBottom(fragmentBaseMainBinding.baseOfflineOnlineBanner.root)
        } else if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showOfflineBannerIfNeeded()
        }
    }

    /**
     * Set toolbar actions.
     *
     * @param listener toolbar action listener
     */
    protected open fun setToolbarActions(listener: ToolbarActions) {
        // Replaces the whole callback set, including the default back navigation on the left icon.
        toolbarActions = listener
    }

    /**
     * Removes the loader drawn over divider and overlayLogo; resetOverlay does the same.
     */
    override fun hideOverlay() {
        ViewAnimations.hideLoader(fragmentBaseMainBinding.divider, fragmentBaseMainBinding.overlayLogo)
    }

    /**
     * Set toolbar view model.
     *
     * @param viewModel new view model
     */
    protected open fun setToolbarViewModel(viewModel: IconButtonViewModel) {
        // The toolbar is made visible before its model is set, so a screen that hid it gets it
        // back here.
        fragmentBaseMainBinding.toolbar.show()
        fragmentBaseMainBinding.toolbar.setViewModel(viewModel)
    }

    /**
     * Example outcomes: noContent true closes regardless of fromFragment; a web view that reports
     * shouldRefreshToken closes; an info screen, another web view or any other fragment pops.
     */
    open fun handleBackPressed(noContent: Boolean, fromFragment: Fragment?) {
        if (noContent) closeMainScreen() else if (fromFragment is EmbeddedWebViewFragment) {
            if (fromFragment.shouldRefreshToken()) {
                closeMainScreen()
            } else {
                popMainBackStack()
            }
        } else if (fromFragment is InfoFragment) {
            popMainBackStack()
        } else if (!noContent) {
            popMainBackStack()
        }
    }

    /**
     * Like the other MainActivity helpers below, this has no effect with any other host.
     */
    open fun refreshMainScreen() {
        (activity as? MainActivity)?.hideBottomBar()
    }

    open fun resetMainScreen() {
        (activity as? MainActivity)?.showFixedBottomBar()
    }

    /**
     * Forwards the id and flag unchanged to the info-message container's hideMessage.
     */
    open fun setMessageVisibility(messageId: String, visible: Boolean) {
        fragmentBaseMainBinding.infoMessage.hideMessage(messageId, visible)
    }

    open fun showMessage(
        messageId: String,
        type: InfoMessageContainer.MessageType,
        title: String,
        description: String?,
        duration: Int
    ) {
        // The message is keyed by messageId, and duration is passed through without change.
        fragmentBaseMainBinding.infoMessage.showMessage(messageId, type, title, description, duration)
    }

    open fun popMainBackStack() {
        (activity as? MainActivity)?.hideSearchButton()
    }

    open fun openLink(link: String) {
        (activity as? MainActivity)?.selectTabByLink(link)
    }

    /**
     * Track page view with given name.
     *
     * @param pageName name of the tracked screen
     */
    protected open fun trackPageView(pageName: String, pageType: String, language: String?) {
        // Context is sent as null and the navigation item and product code as empty strings.
        // Session id and offline flag come from the presenter and are null when there is none.
        PageTracker.trackPageView(
            pageName,
            pageType,
            null,
            language,
            getBasePresenter()?.targetSessionId,
            getBasePresenter()?.isOffline,
            "",
            ""
        )
    }

    /**
     * Only forwards to a MainActivity host.
     */
    override fun resetTabsState() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).resetTabsState()
        }
    }

    /**
     * The flipper's child index equals the enum ordinal, so the flipper children must stay in the
     * same order as BasePresenter.ScreenState.
     */
    override fun renderState(state: BasePresenter.ScreenState, updateState: Boolean, itemCount: Int) {
        // This early return also skips the updateState write and the CONTENT view toggling when
        // that child is already shown.
        if (fragmentBaseMainBinding.flipper.displayedChild == state.ordinal) return
        if (updateState) {
            screenStateType = state
        }
        fragmentBaseMainBinding.flipper.displayedChild = state.ordinal
        // Example: CONTENT with 5 items shows body and hides sidebar and footer; with 0 items only
        // sidebar is shown.
        if (state == BasePresenter.ScreenState.CONTENT) {
            if (itemCount > 0) {
                fragmentBaseMainBinding.sidebar.root.hide()
                fragmentBaseMainBinding.footer.root.hide()
                fragmentBaseMainBinding.body.root.show()
            } else {
                fragmentBaseMainBinding.footer.root.hide()
                fragmentBaseMainBinding.body.root.hide()
                fragmentBaseMainBinding.sidebar.root.show()
            }
        }
    }

    /** Is called when the content binding has been set up. */
    protected open fun onContentBound() {}

    protected open fun trackProductPageView(
        pageName: String, pageType: String, context: String?, language: String?,
        navigationItem: String?, productCodeWithMultiLanguage: String
    ) {
        // Unlike trackPageView, every argument is forwarded, including navigation item and product
        // code.
        PageTracker.trackPageView(
            pageName,
            pageType,
            context,
            language,
            getBasePresenter()?.targetSessionId,
            getBasePresenter()?.isOffline,
            navigationItem,
            productCodeWithMultiLanguage
        )
    }

    protected open fun onReadyToDisplay() {}

    /**
     * Adds an additional view to the content container.
     *
     * @param contentView view to add
     */
    protected open fun addContentView(contentView: View) {
        // Appended after the views already in linearContent.
        fragmentBaseMainBinding.linearContent.addView(contentView)
    }

    /**
     * Debounces scroll reports: each call cancels the queued one, so only the last call within 500
     * ms reaches notifyPriceChanged.
     */
    open fun scheduleScrollUpdate(
        firstVisible: Int,
        lastVisible: Int,
        movement: Int,
        isUp: Boolean,
        firstPrice: Int,
        lastPrice: Int
    ) {
        // Only the last update within the delay reaches the presenter.
        delayHandler?.removeCallbacksAndMessages(null)
        delayHandler = Handler(Looper.getMainLooper())
        delayHandler!!.postDelayed(
            {
                // Clearing on delivery makes the next burst of showPrices calls count its steps
                // from zero again.
                if (upScrollSteps.isNotEmpty()) upScrollSteps.clear()
                if (downScrollSteps.isNotEmpty()) downScrollSteps.clear()

                // Example: firstPrice 3 and lastPrice 3 sends nothing; firstPrice 1 and lastPrice
                // 1 is still sent, because the condition needs firstPrice above 1.
                if (!(firstPrice > 1 && firstPrice == lastPrice)) {
                    var finalDx = movement
                    val netStep = lastPrice - firstPrice
                    // Example: movement 2, firstPrice 2, lastPrice 5 gives netStep 3, so 3 is
                    // sent; with equal prices netStep is 0 and movement is kept.
                    if (netStep != 0 && movement != netStep) finalDx = netStep
                    getBasePresenter()?.notifyPriceChanged(
                        firstVisible,
                        lastVisible,
                        finalDx,
                        isUp
                    )
                }
            },
            500L
        )
    }

    /**
     * Only forwards to a MainActivity host.
     */
    override fun dispatchMainAction() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).ensureTabsLoaded()
        }
    }

    /**
     * Runs inside the stub's inflate listener before setupClickListeners. It gives the frame an
     * empty banner state, fade animations and flipper child 1 as its starting view; overrides must
     * call super.
     */
    @CallSuper
    protected open fun setupScreenTransitions() {
        fragmentBaseMainBinding.setState(offlinebar.OfflineOnlineBarBinding.builder("").build())
        fragmentBaseMainBinding.flipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fragmentBaseMainBinding.flipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fragmentBaseMainBinding.flipper.displayedChild = 1
    }

    /**
     * Each call adds one step, so three isDown calls inside the debounce window give movement 3. A
     * price difference against the scroll direction replaces the count and flips isUp.
     */
    override fun showPrices(
        adapterPosition: Int,
        firstVisible: Int,
        lastVisible: Int,
        firstPrice: Int,
        isDown: Boolean,
        lastPrice: Int
    ) {
            // When isDown is true, the step is recorded in upScrollSteps, and a positive count is
            // sent with isUp = true.
            if (isDown) {
                upScrollSteps.add(adapterPosition)
                var movement = upScrollSteps.size
                // Example: firstPrice 7 and lastPrice 4 send movement -3 with isUp false.
                if (lastPrice < firstPrice) {
                    movement = lastPrice - firstPrice
                    scheduleScrollUpdate(
                        firstVisible,
                        lastVisible,
                        movement,
                        false,
                        firstPrice,
                        lastPrice
                    )
                    return
                }
                scheduleScrollUpdate(
                    firstVisible,
                    lastVisible,
                    movement,
                    true,
                    firstPrice,
                    lastPrice
                )
            } else {
                downScrollSteps.add(adapterPosition)
                var movement = -downScrollSteps.size
                // Example: firstPrice 2 and lastPrice 6 send movement 4 with isUp true; otherwise
                // three calls send -3 with isUp false.
                if (lastPrice > firstPrice) {
                    movement = lastPrice - firstPrice
                    scheduleScrollUpdate(
                        firstVisible,
                        lastVisible,
                        movement,
                        true,
                        firstPrice,
                        lastPrice
                    )
                    return
                }
                scheduleScrollUpdate(
                    firstVisible,
                    lastVisible,
                    movement,
                    false,
                    firstPrice,
                    lastPrice
                )
            }
    }

    /**
     * Uses requireActivity, so unlike showErrorDialog this throws when called while detached.
     */
    override fun showOfflineDialog() {
        AldiDialogFactory.showDefaultDialog(
            requireActivity(),
            getString(R.string.offline_dialog_title),
            getString(R.string.offline_dialog_message),
            getString(R.string.dialog_ok),
            null
        )
    }

    open fun isReadyForDisplay(): Boolean {
        return isReady
    }

    /**
     * onReadyToDisplay runs once per markNeedsRefresh; further calls do nothing until the flag is
     * set again.
     */
    open fun refreshIfNeeded() {
        if (pendingRefresh) {
            onReadyToDisplay()
            pendingRefresh = false
        }
    }

    /**
     * Default false; navigateToBaseFragment reads it from the target fragment.
     */
    protected open fun hasCustomBackHandling(): Boolean {
        return false
    }

    override fun showOverlay() {
        ViewAnimations.showLoader(fragmentBaseMainBinding.divider, fragmentBaseMainBinding.overlayLogo)
    }

    fun markNeedsRefresh() {
        pendingRefresh = true
    }

    override fun resetOverlay() {
        ViewAnimations.hideLoader(fragmentBaseMainBinding.divider, fragmentBaseMainBinding.overlayLogo)
    }

    protected open fun onActionButtonClick() {}

    override fun onRetry() {}

    /**
     * Same dialog shape as showOfflineDialog, with the empty-state message, and it also needs an
     * attached fragment.
     */
    override fun showEmptyStateDialog() {
        AldiDialogFactory.showDefaultDialog(
            requireActivity(),
            getString(R.string.no_data_title),
            getString(R.string.empty_state_message),
            getString(R.string.dialog_ok),
            null
        )
    }

    open fun onViewVisible() {}

    open fun onSearchClosed() {}

    /**
     * Called from both banner methods before any view is touched.
     */
    protected open fun onOfflineStateChanged(isOffline: Boolean) {}

    protected open fun onConnectionRestored() {}

    open fun addScreenTrackingView() {}

    /**
     * Returns early when that child is already shown, so screenStateType is only written on a real
     * change.
     */
    override fun showState(state: BasePresenter.ScreenState) {
        if (fragmentBaseMainBinding.flipper.displayedChild == state.ordinal) return
        // Switching to LOADING removes a still-visible overlay logo first, so loader overlay and
        // loading state don't show together.
        if (state == BasePresenter.ScreenState.LOADING && fragmentBaseMainBinding.overlayLogo.visibility == View.VISIBLE) hideOverlay()
        screenStateType = state
        fragmentBaseMainBinding.flipper.displayedChild = state.ordinal
    }

    /**
     * Mirror of showOfflineBanner: it returns while online and calls onOfflineStateChanged(false),
     * then onConnectionRestored, before touching views.
     */
    override fun hideOfflineBanner() {
        if (!isOffline) return
        isOffline = false
        onOfflineStateChanged(false)
        onConnectionRestored()
        if (requireActivity() !is MainActivity) {
            fragmentBaseMainBinding.baseOfflineOnlineBanner.setItem(
                offlinebar.OfflineOnlineBarBinding.builder(getString(R.string.back_online_banner_text))
                    .color(R.color.success_green).build()
            )
            // The back-online item stays visible for 2000 ms before it slides away.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(
                { ViewAnimations.slideDownAndHide(fragmentBaseMainBinding.baseOfflineOnlineBanner.root) },
                2000L
            )
        } else if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showTemporaryBanner()
        }
        // Data is refreshed with either host once the connection returns; with no presenter this
        // is skipped.
        getBasePresenter()?.refreshData()
    }

    open fun onRefreshRequested() {
        refreshIfNeeded()
    }

    open fun onPrepareScreen() {}

    /**
     * The default decision uses only the deeplink string and gives false when no listener is
     * attached.
     */
    open fun handleDeeplink(deeplink: String, params: Map<String, String>?): Boolean {
        return listener?.shouldOverrideDeeplink(deeplink) ?: false
    }

    /**
     * Does nothing without a listener.
     */
    open fun navigateBack() {
        listener?.onNavigateBack()
    }

    /**
     * Opens the search screen, inside the main screen when possible.
     */
    open fun openSearch(
        screenTag: ContentType,
        searchTerm: String,
        hasTerm: Boolean,
        productId: String,
        hasProductId: Boolean,
        productName: String,
        hasCategory: Boolean
    ) {
        // With a MainActivity host, search opens inside it; otherwise SearchActivity is started
        // with the same arguments and an empty final string.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).openSearch(
                screenTag,
                searchTerm,
                hasTerm,
                productId,
                hasProductId,
                productName,
                hasCategory
            )
        } else {
            // The activity start is wrapped in the presenter's runBusy, so with no presenter
            // nothing is started.
            getBasePresenter()?.runBusy {
                startActivity(
                    SearchActivity.buildIntent(
                        requireActivity(), screenTag, searchTerm, hasTerm, productId,
                        hasProductId, productName, hasCategory, ""
                    )
                )
            }
        }
    }

    open fun onPostResume() {}

    open fun refreshScreen() {
        refreshContent()
    }

    open fun onAdditionalSetup() {}

    /**
     * Launches the review flow with the result of [ReviewManager.requestReviewFlow].
     */
    open fun onReviewInfoReceived(task: Task<ReviewInfo>?) {
        // requestInAppReview passes only successful tasks, so result can be read; the attach check
        // comes next because the callback can arrive after the fragment has left.
        if (task == null) return
        val reviewInfo: ReviewInfo = task.result
        if (!isAdded) return
        val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
        // The review outcome is not observed.
        flow.addOnCompleteListener { }
    }

    /**
     * Skipped when detached.
     */
    override fun openEntryScreen() {
        val activity = activity
        if (activity != null) {
            startActivity(EntryActivity.createIntentWithButtons(activity, false, true))
        }
    }

    /**
     * Draws the toolbar's current view model again.
     */
    protected open fun resetToolbar() {
        fragmentBaseMainBinding.toolbar.reset()
    }

    override fun showMessageDialog(title: String?, message: String?) {
        // Null or empty text falls back to generic strings, e.g. title "" and message "x" show the
        // generic title with "x".
        val finalTitle = if (title.isNullOrEmpty()) getString(R.string.generic_error_title) else title
        val finalMessage = if (message.isNullOrEmpty()) getString(R.string.generic_error_message) else message
        if (activity != null) {
            AldiDialogFactory.createImageDialog(
                requireActivity(),
                context?.getDrawable(R.drawable.dialog_error_image),
                finalTitle,
                finalMessage,
                getString(R.string.dialog_close)
            ) {}
                .show()
        }
    }

    /**
     * onRefresh runs first, then the flag is set, so a later refreshIfNeeded or refreshContent
     * triggers onReadyToDisplay.
     */
    open fun prepareForRefresh() {
        onRefresh()
        markNeedsRefresh()
    }

    /**
     * Must precede onCreateView: it stores the context for status-bar colours and resolves the
     * listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onAttach")

        // The parent fragment takes precedence over the host activity.
        listener =
            if (parentFragment is Listener) {
                parentFragment as Listener
            } else {
                // A host that is neither a Listener parent fragment nor a Listener context fails
                // at attach time with IllegalStateException.
                if (context !is Listener) {
                    throw IllegalStateException(
                        (javaClass.simpleName + " must implement LandingScreenAdapterListener")
                    )
                }
                context
            }
        isListenerAttached = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with the chosen theme and chrome flag, so every view of the frame
        // and content picks up that theme.
        fragmentBaseMainBinding = DataBindingUtil.inflate(
            inflater.cloneInContext(
                ResourceContextWrapper(activity, if (themeResId == 0) R.style.ComponentsTheme else themeResId, isChromeVisible)
            ),
            R.layout.fragment_base_main,
            container,
            false
        )
        // The language is applied before the content stub is inflated, so its strings resolve in
        // the country locale.
        LocalizationUtils.applyLanguage(PriceHtmlUtils.getCountryLocale().language)
        fragmentBaseMainBinding.stubHolder.setContainingBinding(fragmentBaseMainBinding)
        // The listener runs synchronously inside viewStub.inflate below, so binding, transitions,
        // clicks, onContentBound and onReadyToDisplay all finish before setReady(true).
        fragmentBaseMainBinding.stubHolder.setOnInflateListener { _, _ ->
            check(fragmentBaseMainBinding.stubHolder.binding != null) { "View didn't inflate properly" }

            // T must match the layout returned by getLayoutResId; a mismatch fails here with a
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            setBinding(fragmentBaseMainBinding.stubHolder.binding as T)
            setupScreenTransitions()
            setupClickListeners()
            onContentBound()
            onReadyToDisplay()
        }
        // An empty toolbar before the content's hooks run, so the title a screen sets there stays.
        fragmentBaseMainBinding.toolbar.setViewModel(IconButtonViewModel.Builder().build())
        val viewStub = fragmentBaseMainBinding.stubHolder.viewStub
        // ViewStubProxy drops the stub once it has inflated, so the content layout is inflated at
        // most once.
        if (viewStub != null) {
            viewStub.layoutResource = getLayoutResId()
            viewStub.inflate()
        }
        // Marks the fragment ready for display once the content hooks have run.
        setReady(true)
        // Reword walks the whole inflated tree, content included, and updates its texts.
        Reword.reword(fragmentBaseMainBinding.root)
        offlineBanner = fragmentBaseMainBinding.baseOfflineOnlineBanner
        // Resets the toolbar after the content hooks have set their model.
        fragmentBaseMainBinding.toolbar.reset()
        return fragmentBaseMainBinding.root
    }

    override fun onDestroy() {
        // onCreateView may never have run, e.g. when creation fails, so the lateinit binding is
        // checked first.
        if (::fragmentBaseMainBinding.isInitialized) {
            fragmentBaseMainBinding.infoMessage.cancelPendingUpdates()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released here and in onStop, so release must tolerate repeated calls.
        getBasePresenter()?.release()
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onDetach")
        listener = null
        isListenerAttached = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onHiddenChanged: " + (if (hidden) "hidden" else "visible"))
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onResume")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStart")
        // Network observation starts before the banner is synced with the current isOffline value.
        getBasePresenter()?.observeNetwork()
        updateToolbarForState()
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStop")
        getBasePresenter()?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No presenter counts as offline. Only the flag changes here; onStart later applies the
        // banner through updateToolbarForState.
        isOffline = !(getBasePresenter()?.isSessionValid ?: false)
    }

    /**
     * Has to be called before onCreateView; the value is read only during inflation.
     */
    protected open fun setThemeResId(themeResId: Int) {
        this.themeResId = themeResId
    }

    /**
     * Show [DialogBuilder] view model.
     *
     * @param viewModel view model
     */
    protected open fun showViewModel(viewModel: DialogBuilder) {
        // A hidden model only hides the footer; otherwise it is bound as both tertiary and primary
        // item.
        if (viewModel.isHidden()) {
            fragmentBaseMainBinding.footer.root.hide()
        } else {
            fragmentBaseMainBinding.setTertiaryItem(viewModel)
            fragmentBaseMainBinding.setPrimaryItem(viewModel)
        }
    }

    /**
     * Show [DialogBuilder] view model in the list layout.
     *
     * @param viewModel view model
     */
    protected open fun showListViewModel(viewModel: DialogBuilder) {
        // A hidden model hides both footer and sidebar; otherwise it is bound as secondary and
        // primary item.
        if (viewModel.isHidden()) {
            fragmentBaseMainBinding.footer.root.hide()
            fragmentBaseMainBinding.sidebar.root.hide()
        } else {
            fragmentBaseMainBinding.setSecondaryItem(viewModel)
            fragmentBaseMainBinding.setPrimaryItem(viewModel)
        }
    }

    open fun setReady(ready: Boolean) {
        isReady = ready
    }

    open fun closeMainScreen() {
        (activity as? MainActivity)?.dismissDialog()
    }

    /**
     * Only read in onCreateView, so it must be set before the view is created.
     */
    open fun setChromeVisible(isChromeVisible: Boolean) {
        this.isChromeVisible = isChromeVisible
    }

    open fun refreshContent() {
        // Redraws when still loading but not ready, or when a refresh is pending; example:
        // pendingRefresh true runs onReadyToDisplay once and clears it.
        if ((screenStateType == BasePresenter.ScreenState.LOADING && !isReadyForDisplay()) || pendingRefresh) {
            markNeedsRefresh()
            refreshIfNeeded()
        }
        // Readiness is dropped after every call, whether or not a redraw ran.
        setReady(false)
    }

    /** Setup view click listeners. */
    @CallSuper
    protected open fun setupClickListeners() {
        // Consume all touches on the overlay.
        fragmentBaseMainBinding.divider.setOnTouchListener { _, _ -> true }

        // Each toolbar listener forwards to toolbarActions as it is at click time.
        fragmentBaseMainBinding.toolbar.setOnClickListenerLeftIcon { _: View? -> toolbarActions.onLeftIconClick() }
        val searchIcon = fragmentBaseMainBinding.toolbar.findViewById<View>(R.id.second_right_icon)
        // The !! requires the toolbar layout to contain second_right_icon; without it, setup
        // throws.
        UiUtils.setClickAction(searchIcon!!) { toolbarActions.onSecondaryIconClick() }
        fragmentBaseMainBinding.toolbar.setOnClickListenerSecondRightIcon { _: View? -> toolbarActions.onRightIconClick() }
        fragmentBaseMainBinding.toolbar.setOnClickListenerButton { _: View? -> toolbarActions.onButtonClick() }

        // Both footer buttons lead to onRetry, which does nothing by default.
        fragmentBaseMainBinding.footer.secondaryButton.setOnClickListener { _: View? -> onRetry() }
        fragmentBaseMainBinding.footer.primaryButton.setOnClickListener { _: View? -> onRetry() }
        // The body and sidebar action buttons share onActionButtonClick.
        fragmentBaseMainBinding.body.actionButton.setOnClickListener { _: View? -> onActionButtonClick() }
        fragmentBaseMainBinding.sidebar.actionButton.setOnClickListener { _: View? -> onActionButtonClick() }
    }

    /** Clears the back stack of the parent tab container. */
    protected open fun notifyTabContainer() {
        // Only a LandingFragment parent has its back stack cleared; any other parent is left
        // alone.
        if (parentFragment is LandingFragment) {
            (parentFragment as LandingFragment).clearBackStack()
        }
    }

    /**
     * Empty actions are routed to the onAdditionalSetup hook.
     */
    override fun onEmptyAction() {
        onAdditionalSetup()
    }

    open val fragmentBinding: ScreenBinding
        get() = fragmentBaseMainBinding

    /**
     * Get layout resource id.
     *
     * @return Layout Id
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * May return null; every call site here uses a safe call, so a null presenter disables
     * presenter-backed work rather than throwing.
     */
    protected abstract fun getBasePresenter(): BasePresenter<*, *>?

    /**
     * Bind view data binding.
     *
     * @param binding data binding instance
     */
    protected abstract fun setBinding(binding: T)

    companion object

    /** Listen for view fragment open request. */
    interface Listener {
        /**
         * Default: no deeplink is taken over, so handleDeeplink returns false.
         */
        fun shouldOverrideDeeplink(deeplink: String): Boolean {
            return false
        }

        /**
         * Receives the fragment to show from both navigate methods after the debounce check.
         */
        fun onChildFragmentShown(fragment: Fragment, tag: String?)

        fun onNavigateBack()

        companion object {
            private val creationTime = System.currentTimeMillis().toString()
        }
    }

    /** Toolbar click callbacks. */
    open inner class ToolbarActions {
        /**
         * Being an inner class lets the default left-icon click reach the fragment's navigateBack
         * and from there the listener.
         */
        open fun onLeftIconClick() {
            navigateBack()
        }

        open fun onButtonClick() {}

        open fun onSecondaryIconClick() {}

        open fun onRightIconClick() {}
    }
}
