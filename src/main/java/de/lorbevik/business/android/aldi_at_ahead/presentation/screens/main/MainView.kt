package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import app.ui.model.CategoryItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import deeplink.DeepLink

/**
 * Screen contract the main presenter drives: loading state, messages, tab opening, badge counts,
 * and the list, details, empty or error content.
 */
interface MainView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun openTab(currentTabCode: String, ctype: ContentType, tabIndex: Int)

    fun updateCounter(countAll: Int, countRemaining: Int)

    fun setBadgeVisible(normalCount: Int, visibility: Boolean)

    fun showList(items: List<CategoryItem>)

    fun clearContent()

    fun showEmpty()

    fun showDetails(
        title: String?,
        subtitle: String,
        imageUrl: String,
        desiredSize: String
    )

    fun selectItem(index: Int)
    fun dismissDialog()
    override fun onRetry()
    /**
     * The Boolean return lets the caller know the view's outcome for this result type and data.
     */
    fun handleError(resultType: Int, data: String, resultData: Map<String, String>): Boolean
    fun handleResult(resultType: Int, data: String, resultData: Map<String, String>): Boolean
    fun showItems(items: List<CategoryItem>)
    fun showProduct(product: DeepLink)
    fun onBackPressed2Settings()
}
