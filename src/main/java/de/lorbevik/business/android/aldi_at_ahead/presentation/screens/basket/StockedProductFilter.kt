/*
 * Keeps products for which hasStock returns true, so callers can narrow a basket to stocked items.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object StockedProductFilter : (BasketProductModel) -> Boolean {

    override fun invoke(basketProductModel: BasketProductModel): Boolean {
        return basketProductModel.hasStock()
    }
}
