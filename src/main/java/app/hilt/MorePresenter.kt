/*
 * Drives a menu screen shown through a web-view-capable view. It loads menu items and a user
 * header through the interactor, maps them with the injected mappers, and pushes the results to
 * the view through withView. Item clicks are dispatched on each item's imageUrl key. Web links may
 * first need the configuration flag that loadData stores, a basket check and an auth handshake
 * token appended to the URL. Click positions index into menuItems, so loadData or handleDeepLink
 * must fill that list before onMenuItemClicked is called. cachedUserHeader decides whether
 * onUserActive reloads, and loadMenuData leads through performLogout to a fresh login screen and
 * menu.
 */
package app.hilt

import webview.WebViewOptions
import deeplink.DeepLinkUtils
import configuration.ConfigurationViewModel
import android.annotation.SuppressLint
import app.basket.ProductSummary
import app.mapper.ProductMapper
import app.remote.config.CampaignTracker
import app.ui.model.ProductItem
import viewmapper.AuthTokensViewMapper
import viewmapper.CoreConfigurationViewMapper
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UserSessionInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BasketViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.MediaAssetMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryChecker
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import javax.inject.Inject
import timber.log.Timber

class MorePresenter @Inject constructor(
    view: WebViewScreen,
    interactor: UserSessionInteractor,
    private val navigationMoreViewMapper: ProductMapper,
    private val moreHeaderViewMapper: MediaAssetMapper,
    private val moreTracker: MoreTracker,
    private val authTokensViewMapper: AuthTokensViewMapper,
    private val basketViewMapper: BasketViewMapper,
    private val appFlavourUtil: CountryChecker,
    private val webViewTypeUtils: WebViewTypeResolver,
    private val coreConfigurationViewMapper: CoreConfigurationViewMapper,
    private val firebaseRegisterToken: CampaignTracker
) : BasePresenter<WebViewScreen, UserSessionInteractor>(view, interactor) {

    /**
     * Assigned inside a withView block, so it is set only when that block runs, and only for a
     * header whose productName is non-null. onUserActive clears it once interactor.isConnected
     * turns false.
     */
    private var cachedUserHeader: ProductSummary? = null
    /**
     * Stays false until a configuration result arrives through loadData. While it is false,
     * handleLinkClick always takes openWebLinkFallback.
     */
    private var mobileHandshakeEnabled = false
    /**
     * Replaced wholesale by loadMenuItems and handleDeepLink. Any position passed to
     * onMenuItemClicked must come from the list currently held here.
     */
    private var menuItems: List<ProductItem> = mutableListOf()

    /**
     * The third callback hides the overlay that loadMenuData shows. On success it opens login with
     * a guest button and no close button, resets the campaign, clears the header and reloads the
     * menu as a first load.
     */
    private fun performLogout() {
        interactor.performAction({
            withView { v ->
                v.openLoginWithButtons(showGuestButton = true, showCloseButton = false)
                v.scrollToTop()
                v.showMessage("side_logout", "Side_Menu", "logout", "Login_Popup")
            }
            firebaseRegisterToken.resetCampaignTimer()
            firebaseRegisterToken.sendCampaignIfDue(null)
            refreshMenuView()
            loadMenuItems(true)
        }, { e ->
            handleError(e)
        }, {
            withView { it.hideOverlay() }
        })
    }

    private fun loadMenuItems(firstLoad: Boolean) {
        // The list comes back as the return value, with the mapper applied through the lambda.
        menuItems = interactor.retrieveNavigationItems { items -> navigationMoreViewMapper.mapList(items) }
        // Only performLogout passes true, which uses showOfferList; loadData passes false, which
        // uses showOffers.
        if (firstLoad) {
            withView { it.showOfferList(menuItems) }
        } else {
            withView { it.showOffers(menuItems) }
        }
    }

    private fun loadUserModel() {
        // A header counts only when its productName is non-null. A null name and an error both
        // fall back to the empty state, so a pending deep link is replayed on every outcome.
        interactor.loadMoreScreenHeader(
            { header -> moreHeaderViewMapper.map(header) },
            { model ->
                if (model?.productName != null) {
                    withView { v ->
                        cachedUserHeader = model
                        v.showViewState(model)
                        v.setUpdateHeaderVisible(true)
                        v.replayPendingDeeplink()
                    }
                } else {
                    refreshMenuView()
                }
            },
            { t ->
                handleError(t)
                refreshMenuView()
            }
        )
    }

    /**
     * Hides the header area, shows the empty state and replays any pending deep link.
     */
    private fun refreshMenuView() {
        withView { v ->
            v.setUpdateHeaderVisible(false)
            v.showEmptyState()
            v.replayPendingDeeplink()
        }
    }

    private fun storeConfiguration(config: ConfigurationViewModel) {
        // This flag is the only part of the configuration kept.
        mobileHandshakeEnabled = config.mobileHandshakeEnabled
    }

    private fun toMenuConfigViewModel(product: ProductItem): WebViewOptions {
        // A null webviewType or webviewTitle becomes an empty string; the exit icon, sharing and
        // search flags pass through unchanged.
        return WebViewOptions(ValueUtils.firstNonNull(product.price.webviewType, ""), ValueUtils.firstNonNull(product.price.webviewTitle, ""), product.price.webviewExitIcon, product.price.isSharingButton, product.price.isWebviewSearchIcon)
    }

    /**
     * The final callback hides the overlay. A token that is null or blank, such as "  ", opens
     * login with both the guest and close buttons instead of the page.
     */
    private fun fetchAuthAndOpen(product: ProductItem) {
        val configViewModel = toMenuConfigViewModel(product)
        interactor.retrieveAuthResult(
            { result ->
                val handshakeToken = result.handshakeToken
                if (handshakeToken != null && handshakeToken.trim().isNotEmpty()) {
                    // Append the handshake token to the web URL's query.
                    val url = product.description
                    // This is a substring test. For "/orders" with token T, the query becomes
                    // "mobile=true&mobile-handshake=T" and the URL becomes
                    // "/orders?mobile=true&mobile-handshake=T".
                    var handshakeQuery = if (!url.contains("mobile=true")) {
                        String.format("mobile=true&mobile-handshake=%s", result.handshakeToken)
                    } else {
                        String.format("&mobile-handshake=%s", result.handshakeToken)
                    }
                    // A URL already holding a query gets the parameters appended after "&". For
                    // "/orders?mobile=true" this gives "/orders?mobile=true&mobile-handshake=T".
                    val finalWebUrl = if (url.contains("?")) {
                        // For "/orders?a=1", the query has no leading "&", so the result is
                        // "/orders?a=1&mobile=true&mobile-handshake=T".
                        if (handshakeQuery.startsWith("&")) url + handshakeQuery else "$url&$handshakeQuery"
                    } else {
                        "$url?$handshakeQuery"
                    }
                    withView { v ->
                        v.openWebView(
                            finalWebUrl,
                            product.isEnabled,
                            configViewModel,
                            webViewTypeUtils.resolveWebViewType(configViewModel)
                        )
                    }
                } else {
                    withView { it.openLoginWithButtons(showGuestButton = true, showCloseButton = true) }
                }
            },
            { t -> handleError(t) },
            { data -> authTokensViewMapper.map(data) },
            { withView { it.hideOverlay() } }
        )
    }

    /**
     * The note is matched ignoring case here, while handleLinkClick and handleLinkModel match it
     * exactly. These two notes skip the basket check and go straight to the token request; any
     * other note opens its description unchanged.
     */
    private fun openWebLinkFallback(product: ProductItem) {
        val configViewModel = toMenuConfigViewModel(product)
        if (product.note.equals("my_orders", ignoreCase = true) ||
            product.note.equals("mobile_wallet", ignoreCase = true)
        ) {
            fetchAuthAndOpen(product)
        } else {
            withView { v ->
                v.openWebView(
                    product.description,
                    product.isEnabled,
                    configViewModel,
                    webViewTypeUtils.resolveWebViewType(configViewModel)
                )
            }
        }
    }

    /**
     * Every branch except "link_to_web" and "share_app" calls view?.onRetry() after navigating.
     * Any unknown key shows the item as an offer.
     */
    private fun handleMenuItemClick(index: Int) {
        val model = menuItems[index]
        when (model.imageUrl) {
            "link_to_web" -> handleLinkClick(model)
            "share_app" -> {
                moreTracker.trackShareApp()
                withView { it.showShareDialog() }
            }
            "preferences_settings" -> {
                withView { it.openSettings() }
                view?.onRetry()
            }
            "store_locator" -> {
                withView { it.openStoreSearch() }
                view?.onRetry()
            }
            "dropship_voucher" -> {
                withView { it.openVoucherRedemption() }
                view?.onRetry()
            }
            else -> {
                withView { it.showOffer(model) }
                view?.onRetry()
            }
        }
    }



    @SuppressLint("CheckResult")
    private fun handleLinkClick(model: ProductItem) {
        val config = toMenuConfigViewModel(model)
        // If either condition holds, the basket and amendment check is skipped entirely.
        if (appFlavourUtil.isGermany() || !mobileHandshakeEnabled) {
            openWebLinkFallback(model)
            return
        }

        // My orders and mobile wallet need the basket state before they are opened.
        when (model.note) {
            "my_orders", "mobile_wallet" -> {
                // The overlay shown next is hidden in both callbacks of fetchCartAndOpen.
                fetchCartAndOpen(model)
                withView { it.showOverlay() }
            }
            else -> withView { v ->
                v.openWebView(
                    model.description,
                    model.isEnabled,
                    config,
                    webViewTypeUtils.resolveWebViewType(config)
                )
            }
        }
    }

    fun fetchCartAndOpen(model: ProductItem) {
        // !isOffline is passed as the first argument. On success, the link counts as amending when
        // the session is pending or the cart reports an active amendment.
        interactor.retrieveUserCartItems(
            !isOffline,
            basketViewMapper::map,
            { cart ->
                withView { it.hideOverlay() }
                handleLinkModel(SessionManager.getInstance().isPending || cart.isAmendmentActive, model)
            },
            { t ->
                Timber.d(t)
                withView { it.hideOverlay() }
                // If there is no session or no cart, this counts as not amending, so the link
                // still opens after an error.
                handleLinkModel(SessionManager.getInstance() != null
                        && SessionManager.getInstance().orCreateCart != null
                        && SessionManager.getInstance().orCreateCart.isAmendmentMode, model)
            }
        )
    }

    /**
     * When amending, the view navigates back and nothing opens. Otherwise these two notes go
     * through the token request, and any other link uses openWebLink rather than openWebView.
     */
    fun handleLinkModel(isAmendMent: Boolean, model: ProductItem) {
        if (isAmendMent) {
            withView { it.navigateBack() }
        } else {
            when (model.note) {
                "my_orders", "mobile_wallet" -> fetchAuthAndOpen(model)
                else -> {
                    withView { it.openWebLink(model.description, model.isEnabled) }
                }
            }
        }
    }

    fun onLogoutClicked() {
        // Only tracks the click; the actual logout runs through loadMenuData.
        moreTracker.trackLogout()
    }

    /**
     * A valid tag shows an offer built from the tag. An invalid tag reloads menuItems and handles
     * every item whose key matches it ignoring case, each gated on isVisible. The method returns
     * true in every case.
     */
    fun handleDeepLink(deepLinkTag: String, params: Map<String, String>?): Boolean {
        if (DeepLinkUtils.isValidDeepLink(deepLinkTag)) {
            // A wishlist deep link is opened even when offline. While offline, any other valid tag
            // opens the login screen instead.
            if (!interactor.isConnected && deepLinkTag != "wishlist") {
                withView { it.openLogin(deepLinkTag) }
            } else {
                withView { it.showOffer(ProductItem(deepLinkTag, "", deepLinkTag, "", false, false, "", null)) }
                view?.onRetry()
            }
        } else {
            menuItems = interactor.retrieveNavigationItems { data -> navigationMoreViewMapper.mapList(data) }
            // The index from Stream matches the item's position in menuItems, which
            // handleMenuItemClick reads again.
            Stream.of(menuItems).forEachIndexed { position: Int, model: ProductItem ->
                if (model.imageUrl.equals(deepLinkTag, ignoreCase = true)) {
                    runIfAllowed(
                        model.isVisible
                    ) { handleMenuItemClick(position) }
                }
            }
        }
        return true
    }

    fun onUserActive() {
        // Reloads while signed in (isConnected: a session is stored) and no header with a name has been cached, and
        // once when the cached header's user has left (logged out, deactivated), so that the guest's header shows.
        val userLeft = cachedUserHeader != null && !interactor.isConnected
        if (userLeft) cachedUserHeader = null
        // Example: a cached named header while connected triggers no reload. No cache while
        // connected triggers loadData. A cached header after disconnecting clears the cache and
        // reloads once.
        if (userLeft || PriceHtmlUtils.isNullOrEmpty(cachedUserHeader?.productName) && interactor.isConnected
        ) {
            loadData()
        }
    }

    fun onRegisterClicked() {
        withView {
            // Register opens login without the guest button but with a close button, unlike
            // logout.
            it.openLoginWithButtons(showGuestButton = false, showCloseButton = true)
            it.showMessage("side_register", "Side_Menu", "register", "Login_Popup")
        }
    }

    fun onMenuItemClicked(position: Int) {
        // A position of -1 is ignored. "wishlist" bypasses the isVisible gate, and every other
        // item runs only when visible.
        if (position != -1) {
            val item = menuItems[position]
            if (item.imageUrl.contentEquals("wishlist")) {
                handleMenuItemClick(position)
            } else {
                runIfAllowed(
                    item.isVisible
                ) { handleMenuItemClick(position) }
            }

            withView {
                // The message is sent even when the gate blocked the click. For "link_to_web" the
                // title is the item's description, otherwise its key.
                val title = if (item.imageUrl == "link_to_web") item.description else item.imageUrl
                it.showMessage(item.note, "Side_Menu", item.name, title)
            }
        }
    }

    fun loadData() {
        // The configuration is requested first, and storeConfiguration runs in its callback. The
        // menu and header loads are started right after, without waiting on that callback in this
        // method.
        interactor.retrieveConfigurationResult(
            { config -> storeConfiguration(config) },
            { t -> handleError(t) },
            { it -> coreConfigurationViewMapper.map(it) }
        )
        loadMenuItems(false)
        loadUserModel()
    }

    fun shareApp() {
        // Unlike the "share_app" menu branch, this calls shareApp directly, with no tracking and
        // no share dialog.
        withView { it.shareApp() }
    }

    fun loadMenuData() {
        withView { it.showOverlay() }
        // Both outcomes lead to performLogout, whose final callback hides this overlay. On
        // success, the tracker user id is set only when houseNumber is non-null.
        interactor.loadUserDataResult(
            {
                it.houseNumber?.let { userId -> moreTracker.setUserId(userId) }
                performLogout()
            },
            {
                performLogout()
            }
        )
    }

    fun resumeWithDeepLink() {
        loadData()
        // After reloading, a title from the view is shown as an offer, built the same way as for a
        // valid deep-link tag.
        view?.getTitle()?.let { title ->
            withView { it.showOffer(ProductItem(title, "", title, "", false, false, "", null)) }
            view?.onRetry()
        }
    }
}
