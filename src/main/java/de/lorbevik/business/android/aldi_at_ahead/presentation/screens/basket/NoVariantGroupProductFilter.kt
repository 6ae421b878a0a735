/*
 * Keeps products without variant groups, the exact complement of VariantGroupProductFilter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

object NoVariantGroupProductFilter : (BasketProductModel) -> Boolean {

    override fun invoke(basketProductModel: BasketProductModel): Boolean {
        return !basketProductModel.hasVariantGroups
    }
}
