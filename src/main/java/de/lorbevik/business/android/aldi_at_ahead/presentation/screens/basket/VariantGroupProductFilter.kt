/*
 * Keeps products that report variant groups; NoVariantGroupProductFilter selects the rest.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object VariantGroupProductFilter : (BasketProductModel) -> Boolean {

    override fun invoke(basketProductModel: BasketProductModel): Boolean {
        return basketProductModel.hasVariantGroups
    }
}
