/*
 * Keeps the selection facet passed in by the activity and edits the isSelected flags of its
 * options in place as rows are toggled or cleared. After each change it recomputes whether any
 * option is selected and tells the view to show or hide the clear button. setModel must run first;
 * until then toggleValue does nothing. Apply hands the same edited model back to the view, while
 * back leaves through onBackWithoutSaving.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.name
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.values
import javax.inject.Inject

class CheckboxSubfilterPresenter @Inject constructor(
    view: CheckboxSubfilterView,
    interactor: ConfigurationInteractor
) : BasePresenter<CheckboxSubfilterView, ConfigurationInteractor>(view, interactor) {

    private lateinit var model: SelectionFacet

    private fun bindModel(view: CheckboxSubfilterView) {
        view.setToolbarTitle(model.name)
        view.showFacetValues(model.values)
    }

    private fun updateClearFilterVisibility(options: List<FacetOption>) {
        // Example: flags [false, true, false] give true, so the clear button shows; after
        // clearAllValues all flags are false and the button hides.
        val hasAnySelected = Stream.of(options)
            .anyMatch { option: FacetOption -> option.isSelected }
        withView { view: CheckboxSubfilterView -> applyClearButtonVisibility(hasAnySelected, view) }
    }

    private fun applyClearButtonVisibility(
        hasAnySelected: Boolean,
        view: CheckboxSubfilterView
    ) {
        view.setClearFilterButtonVisible(hasAnySelected)
    }

    private fun returnFilters(view: CheckboxSubfilterView) {
        view.finishWithSelectedFilters(model)
    }

    fun toggleValue(position: Int) {
        if (::model.isInitialized) {
            // position indexes model.values, the same list handed to showFacetValues, so adapter
            // rows map directly onto options.
            val item = model.values[position]
            item.isSelected = !item.isSelected
            updateClearFilterVisibility(model.values)
        }
    }

    fun setModel(model: SelectionFacet?) {
        if (model != null) {
            this.model = model
            withView { view: CheckboxSubfilterView -> bindModel(view) }
            updateClearFilterVisibility(model.values)
        }
    }

    fun applyFilters() {
        withView { view: CheckboxSubfilterView -> returnFilters(view) }
    }

    fun navigateBack() {
        withView { it.onBackWithoutSaving() }
    }

    fun clearAllValues() {
        Stream.of(model.values).forEach { value: FacetOption -> value.isSelected = false }
        updateClearFilterVisibility(model.values)
    }
}
