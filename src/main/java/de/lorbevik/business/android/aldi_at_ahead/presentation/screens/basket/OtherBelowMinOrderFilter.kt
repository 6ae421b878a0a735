/*
 * Keeps below-minimum products whose type is neither flowers nor wine, ignoring case. Together
 * with the flower and wine filters, every below-minimum product matches exactly one of the three.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object OtherBelowMinOrderFilter : (BasketProductModel) -> Boolean {

    override fun invoke(product: BasketProductModel): Boolean {
        return !product.productType.equals("flowers", true) && !product.productType.equals("wine", true) &&
            product.quantity < product.minOrderQuantity
    }
}
