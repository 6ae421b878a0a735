/*
 * When a config option's code equals the sort model's code, copies the sort model's label onto
 * that option. It then appends a new FacetValue with the same code, label and selection to
 * targetOptions. Options that do not match are left untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import app.config.ProductSortDataModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

class MatchingConfigOptionCopier(
    private val plpOption: ProductSortDataModel,
    private val targetOptions: MutableList<FacetValue>
) {

    fun applyMatchingOption(configOption: FacetValue) {
        if (plpOption.code == configOption.code) {
            // The label is written onto configOption itself before the copy is made, so the source
            // option changes as well as the target list.
            configOption.label = plpOption.label
            targetOptions.add(
                FacetValue(
                    configOption.code,
                    configOption.label,
                    configOption.isSelected
                )
            )
        }
    }
}
