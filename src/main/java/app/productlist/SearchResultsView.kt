package app.productlist

import app.wishlist.view.WishlistView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

/**
 * Screen contract for product listings: what ProductListPagePresenter asks of the screen, under the
 * names ProductListFragment implements them.
 */
interface SearchResultsView : WishlistView {
    /** Toolbar title. */
    fun showMessage(title: String)
    /** The special-buys availability header: shown flag, note, info title, info text, more button. */
    fun showBanner(
        showBanner: Boolean, availabilityNote: String, availabilityTextToolbar: String,
        availabilityTextInfo: String, availabilityMoreButton: String
    )
    /** Shows the loading row at the end of the list (or the retry banner while offline). */
    fun showEmptyState()
    /** Hides the loading row at the end of the list. */
    fun hideFilters()
    /** Appends a further page of products. */
    fun appendProducts(productList: List<ProductListingItem>)
    /** Replaces the shown products. */
    fun setProducts(productList: List<ProductListingItem>)
    /** The special-buy and drop-ship notice rows at the end of the list. */
    fun setButtonsEnabled(nextButtonEnabled: Boolean, prevButtonEnabled: Boolean)
    /** Opens the energy rating sheet. */
    fun openEnergyRatingPdf(energyPdfLink: String)
    /** Opens the sort options. */
    fun showCategories(sortOptionModels: List<FacetValue>)
    /** Opens the energy label image. */
    fun openEnergyLabelImage(imageUrl: String)
    /** Hides the loading overlay. */
    fun hideKeyboard()
    /** A count of 0 disables the sort/filter bar. */
    fun updateSortFilterBarEnabled(count: Int)
    /** Opens the filter screen. */
    fun showFilterSelection(facets: List<Facet>, productId: String)
    /** Hands changed facets back, to be applied. */
    fun showFacets(facetViewModels: List<Facet>)
    /** Minimum order quantity of the row at position. */
    fun notifyItemInserted(position: Int, minOrderQuantity: Int)
    /** Wish-list limit feedback on the row at position. */
    fun showWishlistLimitFeedback(position: Int, addedQuantity: Int, itemsInBasket: Int)
    /** Saved feedback on the row at position. */
    fun showPage(position: Int)
    fun clearResults()
    /** The retry banner at the end of the list. */
    fun setRefreshing(refreshing: Boolean)
    /** Number of selected filters on the sort/filter bar. */
    fun setSelectedFilterCount(position: Int)
    /** Number of products, as the list header's count text. */
    fun selectTab(filtersCount: Int)
    /**
     * The fragments use hasFilters to pick the outcome: when true they clear the filters and blank
     * the title; only when false do they show the no-result dialog.
     */
    fun showNoResults(name: String, hasFilters: Boolean)
    /** The selected filter values as chips in the list header. */
    fun showSortOptions(filterSelectedList: List<FacetOption>)
    /** Enables the empty state's button. */
    fun setEmptyStateButtonEnabled(loading: Boolean)
    /** Online a search hint dialog, offline the retry banner. */
    fun clearFilters()
    fun showError()
    fun onScreenResumed()
    fun setProductListVisible(visible: Boolean)
}
