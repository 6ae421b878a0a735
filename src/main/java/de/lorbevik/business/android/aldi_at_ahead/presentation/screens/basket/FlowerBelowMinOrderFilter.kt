/*
 * Keeps products whose type is flowers, compared ignoring case, and whose quantity is below their
 * minimum order quantity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object FlowerBelowMinOrderFilter : (BasketProductModel) -> Boolean {

    override fun invoke(product: BasketProductModel): Boolean {
        return product.productType.equals("flowers", true) && product.quantity < product.minOrderQuantity
    }
}
