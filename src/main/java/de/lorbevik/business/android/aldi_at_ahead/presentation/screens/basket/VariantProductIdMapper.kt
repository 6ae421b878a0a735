/*
 * Maps a basket product view model to its amount2 value, which may be null, so callers must handle
 * a missing result.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.models.BasketProductViewModel

object VariantProductIdMapper : (BasketProductViewModel) -> Int? {

    override fun invoke(variantProductModel: BasketProductViewModel): Int? {
        return variantProductModel.amount2
    }
}
