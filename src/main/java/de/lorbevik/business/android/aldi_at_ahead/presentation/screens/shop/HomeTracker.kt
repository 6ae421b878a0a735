package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import webview.WebViewOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseScreenView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import app.wishlist.view.WishlistView
import app.viewmodel.carousel.CarouselViewModel

/**
 * View contract for the shop home screen. Members marked override re-declare methods inherited
 * from WishlistView or BaseScreenView. Of the others only openWebView is called (by ShopPresenter;
 * it is showWebView); ShopFragment, the one implementer, has none of them, so their bodies are
 * empty.
 */
interface HomeTracker : WishlistView, BaseScreenView, ShopView {

    fun showConfirmation(
        title: String,
        message: String,
        buttonText: String,
        isCancelable: Boolean,
        link: String,
    ) {}

    fun showHeader(text: String, subtitle: String) {}

    fun showCategoryLink(text: String, url: String) {}

    fun showSnackBar(message: String) {}

    fun showToast(message: String) {}

    fun showCategory(title: String, url: String, category: CategoryViewModel) {}

    override fun showFilters(
        title: String,
        subtitle: String,
        filters: ArrayList<ParcelableStringPair>?,
    )

    fun showBanner(label: String) {}

    fun showImage(link: String, label: String) {}

    override fun openLinkedScreen(message: String)

    /**
     * Nothing calls it and ShopFragment has no counterpart, so the body is empty here.
     */
    override fun applyFilter(carousel: CarouselViewModel?, position: Int) {}

    /**
     * The URL is opened either embedded or externally according to isEmbedded; webViewOptions and
     * webViewType travel with it unchanged.
     */
    fun openWebView(
        url: String,
        isEmbedded: Boolean,
        webViewOptions: WebViewOptions,
        webViewType: WebViewType,
    ) = showWebView(url, isEmbedded, webViewOptions, webViewType)

    fun showLoading() {}

    override fun openStoreSearch()

    fun showError() {}

    fun showNetworkError() {}

    fun showDialog(
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String,
    ) {}

    fun showInfoDialog(title: String, message: String, buttonText: String) {}
}
