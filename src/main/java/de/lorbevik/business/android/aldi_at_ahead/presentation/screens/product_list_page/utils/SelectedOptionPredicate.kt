/*
 * Predicate that is true for facet values whose isSelected flag is set, so selected options can be
 * filtered out.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

object SelectedOptionPredicate : (FacetValue) -> Boolean {

    override fun invoke(option: FacetValue): Boolean = option.isSelected
}
