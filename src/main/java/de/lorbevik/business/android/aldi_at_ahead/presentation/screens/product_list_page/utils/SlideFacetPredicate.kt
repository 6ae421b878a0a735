/*
 * True only for facets that are SlideFacetViewModel instances, including subclasses. It pairs with
 * SlideFacetCaster to pick out slider facets before casting.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SlideFacetViewModel

object SlideFacetPredicate : (Facet) -> Boolean {

    override fun invoke(facet: Facet) = facet is SlideFacetViewModel
}
