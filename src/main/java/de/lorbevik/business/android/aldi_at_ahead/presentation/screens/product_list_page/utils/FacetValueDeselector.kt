/*
 * Clears a facet option's selected flag only when its name equals targetName, ignoring case. This
 * makes it suitable for applying across a whole list of options.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption

class FacetValueDeselector(private val targetName: String) {

    fun deselectIfNameMatches(value: FacetOption) {
        if (value.name.equals(targetName, ignoreCase = true)) {
            value.isSelected = false
        }
    }
}
