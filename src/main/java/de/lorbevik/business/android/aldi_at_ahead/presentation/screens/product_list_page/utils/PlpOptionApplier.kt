/*
 * For one sort model, runs a MatchingConfigOptionCopier over every source option. Each option with
 * a matching code is relabelled and copied into targetOptions, in source order.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import app.config.ProductSortDataModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

class PlpOptionApplier(
    private val sourceOptions: List<FacetValue>,
    private val targetOptions: MutableList<FacetValue>
) {

    fun applyPlpOption(plpOption: ProductSortDataModel) {
        // A fresh copier is built per call. Duplicate codes in sourceOptions each add a copy, and
        // no match adds nothing.
        Stream
            .of<FacetValue>(sourceOptions)
            .forEach(
                MatchingConfigOptionCopier(plpOption, targetOptions)::applyMatchingOption
            )
    }
}
