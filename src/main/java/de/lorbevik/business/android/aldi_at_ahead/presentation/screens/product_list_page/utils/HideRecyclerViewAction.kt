/*
 * View action that hides the product list by calling setProductListVisible(false) on the view it
 * is applied to. It holds no state, so one instance serves every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import app.productlist.SearchResultsView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter

object HideRecyclerViewAction : BasePresenter.ViewAction<SearchResultsView> {

    override fun apply(view: SearchResultsView) {
        view.setProductListVisible(false)
    }
}
