/*
 * Declares what the filter screen offers its presenter: rendering the facet list, opening a
 * checkbox, radio or slide editor for one facet, refreshing rows, toggling the apply button and
 * reporting a finished reset.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet

interface FilterView : BaseView {

    fun renderFacets(facetViewModels: List<Facet>)

    fun showCheckBoxFacet(selectedSelectionFilter: Facet)

    fun showSlideFacet(selectedRangeFilter: Facet)

    fun refreshFacets()

    fun setApplyEnabled(enabled:Boolean)

    fun showRadioFacet(selectedOptionFilter: Facet)

    fun renderFacetList(facetViewModels: List<Facet>?)

    fun onResetComplete()

}
