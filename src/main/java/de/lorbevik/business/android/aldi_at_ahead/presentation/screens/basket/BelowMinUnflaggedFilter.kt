/*
 * Keeps products ordered below their minimum that are not flagged unavailable. For example,
 * quantity 2 with minimum 3 and no flag passes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object BelowMinUnflaggedFilter : (BasketProductModel) -> Boolean {

    override fun invoke(product: BasketProductModel): Boolean {
        return product.quantity < product.minOrderQuantity && !product.isUnavailableFlag
    }
}
