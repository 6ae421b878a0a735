/*
 * Matches a facet value against one fixed sort config option by comparing their codes with ==.
 * That is an equals check, so case matters here, unlike the facet key checks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import app.config.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

class SortOptionIdMatcher(private val sortConfigOption: ProductSortDataModel) {

    fun matches(sortPdpOption: FacetValue): Boolean =
        sortConfigOption.code == sortPdpOption.code
}
