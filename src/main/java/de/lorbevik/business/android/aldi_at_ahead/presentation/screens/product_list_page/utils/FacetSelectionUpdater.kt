/*
 * Applies one selection change to whichever facet it is given, choosing the behaviour by the
 * facet's runtime type. The constructor fixes the key, the helper and the value, and invoke then
 * looks only at the facet. Selection and option facets whose key matches go to
 * productListHelper.applyFacetSelection. A matching item facet has all its items deselected. A
 * slider is matched by its formatted label instead of its key.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOptionItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SlideFacetViewModel

/**
 * facetKey is compared without regard to case, so Brand and brand match. selectedValue is either
 * passed to the helper or compared with a slider's label.
 */
class FacetSelectionUpdater(
    private val facetKey: String,
    private val productListHelper: ProductListHelper,
    private val selectedValue: String
) : (Facet) -> Unit {

    override fun invoke(facet: Facet) {
        // Facets of any type not listed here fall through the when and stay unchanged.
        when (facet) {
            is SelectionFacet -> {
                if (facet.key.equals(facetKey, ignoreCase = true)) {
                    productListHelper.applyFacetSelection(facet.values, selectedValue)
                }
            }
            is OptionFacet -> {
                if (facet.key.equals(facetKey, ignoreCase = true)) {
                    productListHelper.applyFacetSelection(facet.values, selectedValue)
                }
            }
            is ItemFacet -> {
                // Item facets ignore selectedValue: a key match clears the selection of every
                // item, not just one.
                if (facet.key.equals(facetKey, ignoreCase = true)) {
                    Stream
                        .of<FacetOptionItem>(facet.items)
                        .forEach { value ->
                            value.isSelected = false
                        }
                }
            }

            // Resets the slider to its full range when its label is the given value
            is SlideFacetViewModel -> {
                // Matching is by label, not facetKey, so a slider is reset whenever its label
                // equals selectedValue, even if facetKey names another facet.
                if (selectedValue.equals(facet.getSelectionLabel(productListHelper.labelFormatter), ignoreCase = true)) {
                    facet.selectedMin = facet.minValue
                    facet.selectedMax = facet.maxValue
                }
            }
        }
    }
}
