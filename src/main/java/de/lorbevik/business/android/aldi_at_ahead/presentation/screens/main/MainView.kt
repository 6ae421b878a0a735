/*
 * Declares what the main screen's view must offer on top of BaseView: loading and message
 * feedback, opening and badging tabs by index, listing CategoryItem data, opening details or a
 * DeepLink product, and handling deeplink results or errors per tab. The interface holds no state
 * and has no default bodies, so every implementation supplies all of these.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import app.ui.model.CategoryItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import deeplink.DeepLink

interface MainView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)

    fun openTab(searchTerm: String, type: ContentType, tabIndex: Int)

    fun updateCounter(tabIndex: Int, count: Int)

    fun setBadgeVisible(tabIndex: Int, forceToHome: Boolean)

    fun showList(items: List<CategoryItem>)

    fun clearContent()

    fun showEmpty()

    fun showDetails(
        componentName: String?,
        componentType: String,
        pageName: String,
        targetScreen: String
    )

    fun selectItem(index: Int)
    fun dismissDialog()
    /**
     * Redeclared as an override of BaseView's member, so implementations satisfy both interfaces
     * with one method.
     */
    override fun onRetry()
    /**
     * The Boolean return tells the caller whether the tab's fragment handled the deeplink.
     */
    fun handleError(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean
    /**
     * Takes the same arguments as handleError and also returns a Boolean.
     */
    fun handleResult(tabIndex: Int, deeplink: String, params: Map<String, String>): Boolean
    fun showItems(items: List<CategoryItem>)
    fun showProduct(deepLink: DeepLink)
    fun onBackPressed2Settings()
}
