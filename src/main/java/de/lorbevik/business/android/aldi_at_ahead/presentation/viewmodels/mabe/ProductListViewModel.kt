/*
 * Holds one product listing page: pagination, products, sort options, facets and names. Each
 * property has an empty default, so the object can be built with no arguments and filled in later.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem

class ProductListViewModel(
    private var type: String = "",
    var pagination: Pagination? = null,
    var products: List<ProductListingItem> = ArrayList(),
    var sorts: List<FacetValue> = ArrayList(),
    var facets: List<Facet> = ArrayList(),
    var name: String = "",
    var categoryName: String = ""
) {
    private var active = true
}
