/*
 * Maps a facet value to its code, for example to collect the codes of a list of options.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

object OptionIdMapper : (FacetValue) -> String {

    override fun invoke(option: FacetValue): String = option.code
}
