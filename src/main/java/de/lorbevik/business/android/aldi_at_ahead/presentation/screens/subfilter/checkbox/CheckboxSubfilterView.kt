/*
 * These are the callbacks the checkbox subfilter presenter drives: title, option list and
 * clear-button visibility. It then exits either by returning the edited facet or by leaving
 * without saving.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption

interface CheckboxSubfilterView : BaseView {
    fun setToolbarTitle(toolbarTitle: String)
    fun setClearFilterButtonVisible(visible: Boolean)
    fun showFacetValues(facetValueViewModel: List<FacetOption>)
    fun finishWithSelectedFilters(facetViewModel: Facet)
    fun onBackWithoutSaving()
}
