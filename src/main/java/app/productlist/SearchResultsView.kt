package app.productlist

import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

/**
 * Screen contract for product listings. It extends WishlistView, so updateItemAt and
 * notifyItemRangeChanged are re-declared here as overrides of that view's members.
 */
interface SearchResultsView : WishlistView {
    fun setFilterVisible(visible: Boolean)
    fun setButtonsEnabled(sort: Boolean, filter: Boolean)
    fun setHeaderTitle(title: String)
    fun showTitle(title: String)
    fun showBanner(
        isError: Boolean, message: String?, sourceLink: String?,
        sourceLabel: String?, redirectLink: String?
    )
    fun hideFilters()
    fun hideKeyboard()
    fun setRefreshing(isLoading: Boolean)
    override fun setProgressVisible(visible: Boolean)
    fun showError()
    fun showSortOptions(options: List<FacetOption>)
    fun showFilterSelection(facets: List<FacetOption>, filterName: String)
    fun clearFilters()
    /**
     * The fragments use hasFilters to pick the outcome: when true they clear the filters and blank
     * the title; only when false do they show the no-result dialog.
     */
    fun showNoResults(searchTerm: String, hasFilters: Boolean)
    fun showMessage(message: String)
    fun showCategories(categories: List<FacetValue>)
    fun showFacets(facets: List<Facet>)
    fun showProducts(products: List<ProductListingItem>)
    fun appendProducts(products: List<ProductListingItem>)
    fun notifyItemInserted(position: Int)
    /**
     * positionStart is the first inserted index and itemCount is how many rows follow it.
     */
    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int)
    override fun updateItemAt(position: Int)
    override fun notifyItemRangeChanged(positionStart: Int, itemCount: Int)
    fun scrollToPosition(position: Int)
    fun showPage(nextPage: Int)
    fun showResultCount(count: Int, total: Int, page: Int)
    fun clearResults()
    fun setCartCount(itemCount: Int)
    fun showEmptyState()
}
