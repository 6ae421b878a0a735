/*
 * Keeps only products whose unavailable flag is set; UnflaggedProductFilter selects the rest.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object FlaggedProductFilter : (BasketProductModel) -> Boolean {

    override fun invoke(basketProductModel: BasketProductModel): Boolean {
        return basketProductModel.isUnavailableFlag
    }
}
