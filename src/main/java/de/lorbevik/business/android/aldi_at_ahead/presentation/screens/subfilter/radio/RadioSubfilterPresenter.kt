/*
 * Holds the facet being edited and keeps at most one of its options selected by changing the
 * FacetOption flags in place. setModel must be called first: it assigns the lateinit model and
 * pushes the title, options and clear-button state to the view, and every other method reads
 * model. After each selection change, updateClearButton checks whether any option is selected and
 * shows or hides the clear button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.name
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.values
import javax.inject.Inject

class RadioSubfilterPresenter @Inject constructor(
    view: RadioSubfilterView,
    interactor: ConfigurationInteractor2
) : BasePresenter<RadioSubfilterView, ConfigurationInteractor2>(view, interactor) {

    private lateinit var model: OptionFacet

    fun setModel(radioModel: OptionFacet?) {
        if (radioModel != null) {
            model = radioModel
            withView { view ->
                view.showTitle(this.model.name)
                view.showFacetValues(this.model.values)
            }
            updateClearButton(model.values)
        }
    }

    fun onApplyClicked() {
        withView { view -> view.closeWithResult(model) }
    }

    fun onCloseRequested() {
        withView(RadioSubfilterView::closeWithoutSaving)
    }

    fun clearAllSelections() {
        Stream.of(model.values)
            .forEach { value -> value.isSelected = false }
        updateClearButton(model.values)
    }

    fun onValueClicked(position: Int) {
        // Only one value may be selected; clicking the selected value clears it
        val shouldSelect = !model.values[position].isSelected
        Stream.of(model.values).forEach { value -> value.isSelected = false }
        if (shouldSelect) {
            model.values[position].isSelected = true
        }
        updateClearButton(model.values)
    }

    private fun updateClearButton(options: List<FacetOption>) {
        // anyMatch returns false on an empty list, so the button is then hidden.
        val anyOptionSelected = Stream.of(options)
            .anyMatch { option -> option.isSelected }
        withView { view -> view.showClearButton(anyOptionSelected) }
    }
}
