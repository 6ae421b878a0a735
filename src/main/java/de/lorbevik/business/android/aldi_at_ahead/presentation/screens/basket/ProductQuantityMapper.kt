/*
 * Reads the quantity of a basket product view model, for mapping a product list to quantities.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketProductViewModel

object ProductQuantityMapper : (BasketProductViewModel) -> Int {

    override fun invoke(productViewModel: BasketProductViewModel): Int {
        return productViewModel.quantity
    }
}
