/*
 * Declares what a basket screen must offer: navigation, dialogs, loading and error states, and
 * updates to rows and quantities. It also carries the wishlist operations it inherits from
 * WishlistView. Positions are row indexes in the basket list. Where a method takes a second index
 * (variantPosition, itemPosition), that index picks a variant inside the row.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketProductViewModel
import app.models.BasketViewModel
import app.wishlist.view.WishlistView

interface BasketView : WishlistView {
    fun openImageViewer(imageUrl: String)
    fun showInfoMessage(message: String?)
    fun navigateToCheckout()
    fun hideKeyboard()
    fun updateQuantityLimits(position: Int, minimumQuantity: Int, packageSize: Int, increment: Int)
    fun refreshBasket()
    fun showProductDetails(position: Int)
    fun setProductSelected(position: Int, variantPosition: Int, selected: Boolean)
    fun showEmptyState()
    fun showBasketEmpty()
    fun showUnavailableDialog(position: Int, variantPosition: Int)
    fun removeVariant(position: Int)
    fun updateProductQuantity(position: Int, quantity: Int, newBasketModel: BasketProductViewModel)
    fun showItemDetails(position: Int)
    fun updateVariantQuantity(position: Int, itemPosition: Int, quantity: Int)
    fun showRetry()
    fun clearBasket()
    fun scrollToPosition(position: Int)
    fun dismissDialog()
    fun showProgress()
    fun hideLoading()
    fun hideWinesError()
    fun showItemWarning(position: Int)
    fun removeProductAt(position: Int)
    fun notifyItemChanged(position: Int, quantity: Int)
    fun showCartError()
    fun navigateBack()
    fun showSubtotal()
    fun showCheckoutError()
    /**
     * Restates WishlistView's openProductDetails here as part of the basket contract.
     */
    override fun openProductDetails(productNumber: String)
    fun showWishlistDialog(basket: BasketViewModel)
}
