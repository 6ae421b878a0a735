/*
 * Contract the presenter drives: seek bar setup and refresh, range labels, title, clear-button
 * visibility, and the two ways to close. finishWithFilters returns the edited facet, and
 * goBackWithoutSaving returns nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet

interface SliderSubfilterView : BaseView {
    fun initSeekbar(initialMinValue: Int, selectedMinValue: Int, initialMaxValue: Int, selectedMaxValue: Int)

    fun updateSeekbarValues(initialMinValue: Int, selectedMinValue: Int, initialMaxValue: Int, selectedMaxValue: Int)

    fun showRangeLabels(minValue: Int, maxValue: Int)

    fun finishWithFilters(slideFacetViewModel: RangeFacet)

    fun setToolbarTitle(name: String)

    fun setClearButtonVisible(visible: Boolean)

    fun goBackWithoutSaving()
}
