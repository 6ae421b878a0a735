/*
 * Function object that clears the selected flag on the option item it receives. It changes that
 * item in place and returns nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOptionItem

object FacetDeselector : (FacetOptionItem) -> Unit {

    override fun invoke(value: FacetOptionItem) {
        value.isSelected = false
    }
}
