/*
 * Adapts the shared product list screen to a category listing. The toolbar shows the title on a
 * colored background with a back arrow. When a listing comes back empty, the screen either clears
 * the active filters or, if there are none, shows a no-results dialog inside the list. The
 * companion builders fill the fragment's arguments through ProductListFragment.newInstance.
 */
package app.productlist

import android.annotation.SuppressLint
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R

class CategoryListingFragment : ProductListFragment() {

    @SuppressLint("StringFormatInvalid")
    override fun showNoResults(name: String, hasFilters: Boolean) {
        // getString below needs an attached context, so a detached fragment returns here before
        // anything runs, including the filter reset.
        context ?: return
        // With filters active, the empty result is put down to them, so the filters are cleared
        // and the title blanked instead of showing the dialog.
        if (hasFilters) {
            clearFilters()
            setToolbarTitle("")
            return
        }
        val dialog = DialogBuilder.builder()
                .title(getString(R.string.dialog_search_no_result_title))
                .message(getString(R.string.dialog_search_no_result_subtitle, "\"" + name + "\""))
                .icon(R.drawable.ic_no_search_result)
                .primaryButton(getString(R.string.dialog_positive_button))
                .build()
        showListViewModel(dialog)
    }

    override fun setToolbarTitle(toolbarTitle: String) {
        setToolbarViewModel(IconButtonViewModel.builder()
                .setBackgroundColor(R.color.stabilo)
                .setButtonText(toolbarTitle)
                .setLeftIcon(R.drawable.ic_back_arrow, getString(R.string.action_back_long_press))
                .build())
    }

    companion object {

        @JvmStatic
        fun newInstance(
                query: String?,
                categoryName: String,
                categoryKey: String?,
                facetList: Set<Map.Entry<String, String>>,
                isFiltered: Boolean,
                isRoot: Boolean,
                categoryPath: String?
        ): CategoryListingFragment {
            val fragment = CategoryListingFragment()
            fragment.arguments = ProductListFragment.newInstance(query, categoryName, categoryKey, facetList, isFiltered, isRoot, categoryPath)
            return fragment
        }

        @JvmStatic
        fun newInstance(
                query: String?,
                categoryName: String,
                categoryKey: String?,
                isRoot: Boolean,
                categoryPath: String?
        ): CategoryListingFragment {
            // Passes an empty facet set and isFiltered false, giving an unfiltered listing.
            return newInstance(query, categoryName, categoryKey, emptySet<Map.Entry<String, String>>(), false, isRoot, categoryPath)
        }
    }
}
