/*
 * Tests whether a facet has query values by passing facet.queryValues to
 * CollectionUtils.isNotEmpty, so it can be used as a filter over a list of facets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

object FacetHasValuesPredicate : (Facet) -> Boolean {

    override fun invoke(facet: Facet) = CollectionUtils.isNotEmpty(facet.queryValues)
}
