/*
 * The contract the presenter uses to drive the radio subfilter screen: show its title, options and
 * clear-button visibility, and close it with or without returning the edited facet.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet

interface RadioSubfilterView : BaseView {

    fun closeWithoutSaving()
    fun showTitle(name: String)
    fun showClearButton(visible: Boolean)
    fun closeWithResult(radioFacetViewModel: OptionFacet)
    fun showFacetValues(facetValueViewModel: List<FacetOption>)
}
