/*
 * Keeps products whose type is wine, matched ignoring case, and whose quantity is below the
 * minimum order quantity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object WineBelowMinOrderFilter : (BasketProductModel) -> Boolean {

    override fun invoke(product: BasketProductModel): Boolean {
        return product.productType.equals("wine", true) && product.quantity < product.minOrderQuantity
    }
}
