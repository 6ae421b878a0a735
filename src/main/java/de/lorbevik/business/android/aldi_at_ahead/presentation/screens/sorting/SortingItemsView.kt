/*
 * Callbacks the sorting presenter drives: showing the options, finishing with or without a
 * selection, and recording the chosen option's code.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue

interface SortingItemsView : BaseView {
    fun finishWithoutSelection()
    fun saveSortOption(sortOptionName: String)
    fun finishWithSelection(selectedOption: FacetValue)
    fun showSortOptions(sortOptionModels: List<FacetValue>)
}
