/*
 * Maps a facet to the string built by its own toQueryString method, for use when mapping over
 * facets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

object FacetKeyMapper : (Facet) -> String {

    override fun invoke(facet: Facet) = facet.toQueryString()
}
