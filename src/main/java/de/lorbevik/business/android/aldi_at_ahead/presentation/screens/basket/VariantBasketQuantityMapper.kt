/*
 * Reads the quantity of a basket product view model; for any input it gives the same result as
 * ProductQuantityMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketProductViewModel

object VariantBasketQuantityMapper : (BasketProductViewModel) -> Int {

    override fun invoke(variantBasketViewModel: BasketProductViewModel): Int {
        return variantBasketViewModel.quantity
    }
}
