/*
 * Function object that reads a facet's nullable selectedCount, so it can be used when mapping over
 * facets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

object FacetCountMapper : (Facet) -> Int? {

    override fun invoke(facet: Facet) = facet.selectedCount
}
