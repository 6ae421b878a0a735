/*
 * Reports whether any held sort option has the same code as the given config option, delegating
 * each comparison to SortOptionIdMatcher.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import app.config.ProductSortDataModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

class SortOptionContainsPredicate(private val sortOptions: List<FacetValue>) {

    /**
     * anyMatch stops at the first match, and an empty sortOptions list yields false.
     */
    fun contains(sortConfigOption: ProductSortDataModel): Boolean =
        Stream
            .of(sortOptions)
            .anyMatch(SortOptionIdMatcher(sortConfigOption)::matches)
}
