/*
 * Holds the RangeFacet being edited and keeps the view in step with it, with every view call going
 * through withView. setModel is expected first: updateRange does nothing until a model is set,
 * while applyFilters and clearFilters use the model directly. The clear button is shown whenever
 * the selection differs from the facet's initial bounds.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import javax.inject.Inject

class SliderSubfilterPresenter @Inject constructor(view: SliderSubfilterView, config: ConfigurationInteractor2) :
    BasePresenter<SliderSubfilterView, ConfigurationInteractor2>(view, config) {
    private lateinit var model: RangeFacet

    fun updateRange(minSelected: Int, maxSelected: Int) {
        // Range events that arrive before setModel are dropped, not stored.
        if (this::model.isInitialized) {
            model.selectedMin = minSelected
            model.selectedMax = maxSelected

            withView { view -> view.showRangeLabels(model.selectedMin, model.selectedMax) }

            updateClearButton(model)
        }
    }

    /**
     * A null model leaves the presenter and view untouched.
     */
    fun setModel(model: RangeFacet?) {
        if (model != null) {
            this.model = model

            withView { view ->
                view.setToolbarTitle(this.model.getLabel())
                view.updateSeekbarValues(this.model.getInitialMin(), this.model.getSelectedMin(), this.model.getInitialMax(),
                    this.model.getSelectedMax()
                )
                view.showRangeLabels(this.model.getSelectedMin(), this.model.getSelectedMax())
            }
            updateClearButton(model)
        }
    }

    private fun updateClearButton(model: RangeFacet) {
        // Visible if either end moved. For example, initial 0–100 with selection 0–80 gives true,
        // and 0–100 gives false.
        val visible = model.getInitialMax() != model.getSelectedMax() || model.getInitialMin() != model.getSelectedMin()
        withView { view -> view.setClearButtonVisible(visible) }
    }

    fun applyFilters() {
        withView { view -> view.finishWithFilters(model) }
    }

    fun goBackWithoutSaving() {
        withView { view -> view.goBackWithoutSaving() }
    }

    fun clearFilters() {
        // updateRange resets the selection to the bounds, refreshes the labels and hides the clear
        // button. initSeekbar then moves the thumbs. For example, 0–100 with selection 20–60 ends
        // with the thumbs at 0 and 100.
        updateRange(model.getInitialMin(), model.getInitialMax())
        withView { view ->
            view.initSeekbar(
                model.getInitialMin(),
                model.getSelectedMin(),
                model.getInitialMax(),
                model.getSelectedMax()
            )
        }
    }
}
