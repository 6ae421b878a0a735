/*
 * Adapts the shared product list screen to a text search. The search toolbar color is reapplied to
 * the status bar after resume, post-resume and refresh. Search analytics go to SearchAnalytics,
 * and an external product page opens in the browser only from a dialog's callback. When there are
 * no results, the screen clears the active filters or, with none active, shows a quoted-term
 * dialog in the list.
 */
package app.productlist

import android.annotation.SuppressLint
import android.os.Bundle
import app.analytics2.SearchAnalytics
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils

class ProductSearchFragment : ProductListFragment() {

    override fun onResume() {
        super.onResume()
        setStatusBarStyle(R.color.search_toolbar, false)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Each resume and refresh step sets this style after its base call, so the search color is
        // the one that stays.
        setStatusBarStyle(R.color.search_toolbar, false)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showNoResults(name: String, hasFilters: Boolean) {
        // With filters active, they are cleared and the title blanked; no dialog is shown.
        if (hasFilters) {
            clearFilters()
            setToolbarTitle("")
            return
        }
        val dialog = DialogBuilder.builder()
                .icon(R.drawable.ic_no_search_result)
                .title(getString(R.string.dialog_search_no_result_title))
                .message(getString(R.string.dialog_search_no_result_subtitle, ("\"" + name) + "\""))
                .primaryButton(getString(R.string.dialog_positive_button))
                .build()
        showListViewModel(dialog)
    }

    override fun setToolbarTitle(toolbarTitle: String) {
        setToolbarViewModel(
            IconButtonViewModel.builder()
                .setBackgroundColor(R.color.search_toolbar)
                .setTextColor(R.color.stabilo)
                .setButtonText(toolbarTitle)
                .setLeftIcon(R.drawable.ic_search_black, getString(R.string.action_back_long_press))
                .build())
    }

    override fun openExternalPdp(externalPDPLink: String) {
        // Filter selection is switched off before the dialog, and the browser opens only when the
        // dialog runs its callback.
        setFilterSelectionActive(false)
        // With no attached activity, no dialog is shown and nothing opens.
        activity?.let {
            AldiDialogFactory.createSpannedStandardDialog(it) {
                openExternalLink(externalPDPLink)
            }.show()
        }
    }

    override fun openExternalLink(externalPDPLink: String) {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        BrowserUtils.openInBrowser(requireActivity(), externalPDPLink)
    }

    override fun trackNullSearch(searchTerm: String) {
        SearchAnalytics.trackNullSearch("Search Product", searchTerm)
    }

    override fun trackSearchResults(searchTerm: String, count: Int) {
        // Both events get the same count; for example, 12 results are reported to each.
        SearchAnalytics.trackInternalSearchProducts(searchTerm, count)
        SearchAnalytics.trackShowAllProducts(count)
    }

    override fun trackProductClick(productId: String, position: Int) {
        SearchAnalytics.trackSearchResultClicked(productId, position)
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()
        setStatusBarStyle(R.color.search_toolbar, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(searchTerm: String): ProductSearchFragment {
            val fragment = ProductSearchFragment()
            // This bundle is filled but never attached; the arguments come from newInstance
            val args = Bundle()
            args.putString(categoryNameKey, searchTerm)
            args.putString(listingIdentifierKey, searchTerm)
            args.putBoolean("search_result_product_list", true)
            // The term serves as both query and category name, with an empty key and path, no
            // facets, isFiltered true and isRoot false.
            fragment.arguments = ProductListFragment.newInstance(searchTerm, searchTerm, "", emptySet(), true, false, "")
            return fragment
        }
    }
}
