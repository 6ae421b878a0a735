/*
 * Declares callbacks a view can receive, each with a default body, so an implementing screen
 * overrides only the ones it uses. Most defaults do nothing. The five methods showErrorDialog,
 * showOverlay, hideOverlay, showOfflineBanner and hideOfflineBanner instead log a Timber warning,
 * so a screen that omits them leaves only a log line behind.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import app.tiles.BaseTileViewModel
import timber.log.Timber

/**
 * Kotlin interface defaults cannot hold state, so any override that needs to remember something,
 * such as the loading flag, must keep it in the implementing class.
 */
interface BaseView {

    fun showMessage(title: String?, message: String?) {}

    fun showErrorDialog() {
        Timber.w("Calling BaseView::showErrorDialog, did you forget to implement it somewhere?")
    }

    fun onRetry() {}

    fun onReload() {}

    fun onDataReloaded() {}

    fun onLogoutCompleted() {}

    fun onLogoutFailed() {}

    /**
     * BaseFragment answers this with its in-app review request.
     */
    fun showRateAppDialog() {}

    fun showMaxQuantityReached(position: Int) {}

    fun onEmptyAction() {}

    fun setLoading(loading: Boolean) {}

    fun showOverlay() {
        Timber.w("Calling BaseView::showOverlay, did you forget to implement it somewhere?")
    }

    fun hideOverlay() {
        Timber.w("Calling BaseView::hideOverlay, did you forget to implement it somewhere?")
    }

    fun applyTabEnabledState() {}

    fun onResume2() {}

    fun resumeCurrentTab() {}

    fun showTile(tileViewModel: BaseTileViewModel, position: Int) {}

    /**
     * All six values arrive as Int, including the prices and unit, and the default ignores them;
     * any formatting is left to the overriding view.
     */
    fun showPrices(price: Int, discountPrice: Int, wasPrice: Int, pricePerUnit: Int, isDiscounted: Boolean, unit: Int) {}

    fun showSelection(selectedCount: Int, totalCount: Int, isSelected: Boolean) {}

    fun setProgressVisible(visible: Boolean) {}

    fun showCounts(total: Int, selected: Int, limit: Int, isVisible: Boolean) {}

    fun showOfflineBanner() {
        Timber.w("Calling BaseView::showOfflineBanner, did you forget to implement it somewhere?")
    }

    fun hideOfflineBanner() {
        Timber.w("Calling BaseView::hideOfflineBanner, did you forget to implement it somewhere?")
    }

    fun openProductDetails(productCode: String) {}

    fun openExternalLink(externalPDPLink: String) {}

    fun openExternalPdp(externalPDPLink: String) {}

    fun onRefresh() {}

    fun onClear() {}

    fun showUnavailableFeedback(position: Int) {}

    fun onEmptyState() {}

    fun onRangeChanged(min: Int, max: Int) {}

    fun onDismiss() {}

    fun onUpdate() {}

    fun onCancel() {}
}
