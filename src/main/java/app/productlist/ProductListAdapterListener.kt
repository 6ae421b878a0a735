/*
 * Routes row events from the product list adapter to the owning fragment and its presenter. An
 * item click counts only while the fragment's filter-selection flag is false. It then sets that
 * flag and records the position before the presenter handles the product, so further taps are
 * ignored until the fragment clears the flag on opening product details or an external page, or on
 * refresh. The footer click opens the availability info screen, and every other callback passes
 * its arguments straight to the presenter.
 */
package app.productlist

import app.listing.ProductListAdapter

class ProductListAdapterListener(private val fragment: ProductListFragment): ProductListAdapter.ProductClickListener {

    override fun onItemClick(position : Int) {
        if (fragment.isFilterSelectionActive().not()) {
            fragment.setFilterSelectionActive(true)
            fragment.selectedPosition = position
            fragment.productListPagePresenter.onProductClicked(position, fragment.searchResultList)
        }
    }

    override fun onInfoClick(position: Int) {
        fragment.productListPagePresenter.onEnergyLabelClick(position)
    }

    /**
     * The Boolean named quantity is passed unchanged as the presenter's second argument.
     */
    override fun onStepperChanged(productCode: Int,quantity: Boolean) {
        fragment.productListPagePresenter.onWishlistToggled(productCode, quantity)
    }

    override fun onLoadMore() {
        // Calls the presenter directly, without the offline fallback that onActionClick
        // uses.
        fragment.productListPagePresenter.loadNextPage()
    }

    override fun onFooterClick() {
        fragment.showAvailabilityInfo()
    }

    override fun onFavoriteClick(position: Int) {
        fragment.productListPagePresenter.onEnergyRatingClick(position)
    }

    override fun onQuantityChange(productCode: Int,quantity: Boolean, position: Int) {
        fragment.productListPagePresenter.onQuantityChanged(productCode, quantity, position)
    }

    override fun onBasketChange(productCode: Int,quantity: Boolean, position: Int) {
        fragment.productListPagePresenter.onAddToBasket(productCode, quantity, position)
    }
}
