/*
 * Declares what a screen must implement to show a product summary, offer lists, messages or an
 * empty state, and to move on to web views, web links, login, store search, settings, sharing and
 * voucher redemption. It extends WishlistView, so an implementation also serves as that view.
 */
package app.hilt

import app.basket.ProductSummary
import app.ui.model.ProductItem
import webview.WebViewOptions
import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType

interface WebViewScreen : WishlistView {
    fun showViewState(productSummary: ProductSummary)
    fun showOffers(offers: List<ProductItem>?)
    fun showMessage(assetName: String?, componentType: String, pageName: String, targetScreen: String)

    fun openStoreSearch()

    fun openWebView(url: String, toShowMenuWebView: Boolean, offer: WebViewOptions, type: WebViewType)
    fun scrollToTop()

    fun replayPendingDeeplink()
    fun openLoginWithButtons(showGuestButton: Boolean, showCloseButton: Boolean)

    fun shareApp()

    fun showOffer(productOffer: ProductItem)
    fun navigateBack()

    fun showOfferList(offers: List<ProductItem>)
    fun showEmptyState()

    fun openWebLink(webUrl: String, openDirectly: Boolean)

    fun showShareDialog()
    fun getTitle(): String?

    fun openLogin(url: String)
    fun setUpdateHeaderVisible(visible: Boolean)

    fun openVoucherRedemption()
    /**
     * The override modifier means a member with this signature is inherited through WishlistView,
     * so one implementation satisfies both interfaces.
     */
    override fun onRetry()
    fun openSettings()
}
