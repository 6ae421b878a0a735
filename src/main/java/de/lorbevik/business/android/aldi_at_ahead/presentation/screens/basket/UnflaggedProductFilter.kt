/*
 * Keeps products not flagged unavailable, the complement of FlaggedProductFilter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object UnflaggedProductFilter : (BasketProductModel) -> Boolean {

    override fun invoke(basketProductModel: BasketProductModel): Boolean {
        return !basketProductModel.isUnavailableFlag
    }
}
