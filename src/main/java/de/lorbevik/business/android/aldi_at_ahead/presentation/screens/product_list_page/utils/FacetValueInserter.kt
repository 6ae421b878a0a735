/*
 * Inserts a new, already selected FacetOption into productListHelper.facetEntries, built from the
 * key of facets[position] and that facet's query value at the given index.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption

class FacetValueInserter(
    private val productListHelper: ProductListHelper,
    private val facets: List<Facet>,
    private val position: Int
) {

    /**
     * The same index picks both the query value and the insert slot. For example, index 2 inserts
     * queryValues[2] as the third entry. queryValues must be non-null and hold a String there,
     * otherwise the cast throws.
     */
    fun addFacetValue(index: Int, label: String) {
        productListHelper.facetEntries.add(
            index, FacetOption(
                facets[position].key,
                facets[position].queryValues?.get(index) as String,
                true
            )
        )
    }
}
