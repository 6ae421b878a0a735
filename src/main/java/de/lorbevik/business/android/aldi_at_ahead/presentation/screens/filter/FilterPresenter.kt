/*
 * Holds the facet list given to setFacets and keeps the filter view and its apply button in step
 * with it. Each select call finds the stored facet whose key matches the incoming one, copies the
 * chosen values or range onto it, asks the view to refresh and then recomputes whether apply is
 * enabled. deselectAll clears options and returns sliders to their initial bounds, while
 * refreshSelections sends the labels of selected facets to the tracker before re-rendering.
 * setFacets should come first, as every other method reads the list it stores.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckBoxFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RadioFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SlideFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.selectedFacets
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.values
import javax.inject.Inject

class FilterPresenter @Inject constructor(
        filterView: FilterView,
        defaultInteractor: ConfigurationInteractor2,
        private val filterTracker: FilterTracker
) : BasePresenter<FilterView, ConfigurationInteractor2>(filterView, defaultInteractor) {

    /**
     * Starts empty, so until setFacets runs, onFacetClicked throws and the select methods find no
     * match to cast.
     */
    private var facetViewModels: List<Facet> = ArrayList()
    private var productId: String = ""
    private var onSaleDate: String? = null

    /**
     * The list is kept by reference, not copied, so later selections change the caller's facet
     * objects; the apply state is derived from the new list right after it is rendered.
     */
    fun setFacets(facetViewModels: List<Facet>, productId: String, onSaleDate: String) {
        this.facetViewModels = facetViewModels
        this.productId = productId
        this.onSaleDate = onSaleDate

        withView { it.renderFacetList(facetViewModels) }

        updateApplyState(facetViewModels)
    }

    fun refreshSelections() {
        runIfOnline {
            // Tracks the labels of all facets that have a selection
            Stream.of(facetViewModels)
                    .filter { it.selectedFacets.isNotEmpty() }
                    .flatMap { Stream.of(it.label) }
                    .toList()
                    .let {
                        // Each facet with a selection contributes exactly one label, in list
                        // order; when nothing is selected the tracker is still called, with an
                        // empty list.
                        filterTracker.trackSelectedFilters(it)
                    }

            withView {
                it.renderFacets(facetViewModels)
            }
        }
    }

    fun selectCheckBox(checkBoxFacetViewModel: CheckBoxFacetViewModel) {
        // A facet with this key must already be stored as a CheckBoxFacetViewModel; otherwise the
        // cast of null, or of another type, throws.
        val selectedFacet = Stream.of(facetViewModels)
                .filter { it?.key == checkBoxFacetViewModel.key }
                .findFirst()
                .orElse(null) as CheckBoxFacetViewModel

        // The stored object is updated in place rather than replaced in the list, so anything else
        // holding it sees the new values.
        selectedFacet.values = checkBoxFacetViewModel.values

        withView { it.refreshFacets() }
        updateApplyState(facetViewModels)
    }

    fun deselectAll() {
        Stream.of(facetViewModels).forEach {
            when (it) {
                is CheckBoxFacetViewModel -> deselectAllIn(it.values)
                is RadioFacetViewModel -> deselectAllIn(it.values)
                is ItemFacet -> Stream.of(it.items).forEach { it.isSelected = false }
                is SlideFacetViewModel -> {
                    // Sliders have no selected flag; restoring the initial min and max is what
                    // clears them.
                    it.selectedMax = it.initialMax
                    it.selectedMin = it.initialMin
                }
            }
        }
        withView {
            it.refreshFacets()
            // Apply is turned off directly instead of through updateApplyState, since every facet
            // has just been reset.
            it.setApplyEnabled(false)
        }
    }

    private fun deselectAllIn(options: List<FacetOption>) {
        Stream.of(options)
                .forEach { it.isSelected = false }
    }


    fun onReset() {
        withView { it.onResetComplete() }
    }

    // The apply button is enabled as soon as any facet has a selection
    private fun updateApplyState(facets: List<Facet>) {
        // Stops at the first facet with a non-empty selection: selection sizes 0, 2, 0 give true,
        // and an empty list gives false.
        val hasFilters = Stream.of(facets)
                .map { it.selectedFacets }
                .filter { CollectionUtils.isNotEmpty(it) }
                .findFirst()
                .isPresent

        withView { setApplyButton(hasFilters, it) }
    }

    private fun setApplyButton(hasFilters: Boolean, filterView: FilterView) {
        filterView.setApplyEnabled(hasFilters)
    }

    /**
     * position is an index into facetViewModels; an index outside it throws
     * IndexOutOfBoundsException. Facets other than checkbox, radio or slide open nothing.
     */
    fun onFacetClicked(position: Int) {
        val selectedFilter = facetViewModels[position]
        when (selectedFilter) {
            is CheckBoxFacetViewModel -> withView { it.showCheckBoxFacet(selectedFilter) }
            is RadioFacetViewModel -> withView { it.showRadioFacet(selectedFilter) }
            is SlideFacetViewModel -> withView { it.showSlideFacet(selectedFilter) }
            else -> {
            }
        }
    }

    fun selectRadio(radioFacetViewModel: RadioFacetViewModel) {
        // Same key lookup as in selectCheckBox; the match must be a RadioFacetViewModel or the
        // cast throws.
        val selectedFacet = Stream.of(facetViewModels)
                .filter { it?.key == radioFacetViewModel.key }
                .findFirst()
                .orElse(null) as RadioFacetViewModel

        selectedFacet.values = radioFacetViewModel.values

        withView { refreshAfterRadio(it) }
        updateApplyState(facetViewModels)
    }

    private fun refreshAfterRadio(filterView: FilterView) {
        filterView.refreshFacets()
    }

    fun selectSlide(slideFacetViewModel: SlideFacetViewModel) {
        val selectedFacet = Stream.of(facetViewModels)
                .filter { it?.key == slideFacetViewModel.key }
                .findFirst()
                .orElse(null) as SlideFacetViewModel

        // Only the chosen range is copied; the stored slider's initial bounds stay as they were,
        // so deselectAll can still restore them.
        selectedFacet.selectedMin = slideFacetViewModel.selectedMin
        selectedFacet.selectedMax = slideFacetViewModel.selectedMax

        withView { refreshAfterSlide(it) }
        updateApplyState(facetViewModels)
    }

    private fun refreshAfterSlide(filterView: FilterView) {
        filterView.refreshFacets()
    }

}
