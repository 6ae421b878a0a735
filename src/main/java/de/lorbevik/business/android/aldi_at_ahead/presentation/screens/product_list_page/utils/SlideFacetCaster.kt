/*
 * Casts a facet to SlideFacetViewModel. Any other facet type throws ClassCastException, so filter
 * with SlideFacetPredicate before mapping.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SlideFacetViewModel

object SlideFacetCaster: (Facet) -> SlideFacetViewModel {

    override fun invoke(facet: Facet) = facet as SlideFacetViewModel
}
