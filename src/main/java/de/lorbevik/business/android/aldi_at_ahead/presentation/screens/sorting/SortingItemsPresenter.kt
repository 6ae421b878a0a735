/*
 * Turns screen events into calls on SortingItemsView. Each public method wraps a private companion
 * helper in BasePresenter's withView. Closing and back both end in finishWithoutSelection.
 * Choosing an option finishes with the result and then records the option's code. The
 * ConfigurationInteractor2 is only handed to the base class.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FacetValue
import javax.inject.Inject

class SortingItemsPresenter @Inject constructor(
    sortingItemsView: SortingItemsView, defaultInteractor: ConfigurationInteractor2
) : BasePresenter<SortingItemsView, ConfigurationInteractor2>(sortingItemsView, defaultInteractor) {
    /**
     * Shared by back press and background tap, so both cancel the screen the same way.
     */
    fun dismissView() {
        withView { sortingItemsView -> SortingItemsPresenter.closeView(sortingItemsView) }
    }

    fun onCloseClicked() {
        dismissView()
    }

    fun loadSortOptions(sortOptionModels: List<FacetValue>) {
        withView { sortingItemsView -> SortingItemsPresenter.showSortOptionsView(sortOptionModels, sortingItemsView) }
    }

    fun selectSortOption(selectedOption: FacetValue) {
        withView { sortingItemsView -> SortingItemsPresenter.showSelectedOption(selectedOption, sortingItemsView) }
    }

    companion object {
        private fun closeView(sortingItemsView: SortingItemsView) {
            sortingItemsView.finishWithoutSelection()
        }

        private fun showSortOptionsView(sortOptionModels: List<FacetValue>, sortingItemsView: SortingItemsView) {
            sortingItemsView.showSortOptions(sortOptionModels)
        }

        /**
         * The result is set and the activity finished first; saveSortOption is then given only the
         * option's code, not the whole FacetValue.
         */
        private fun showSelectedOption(selectedOption: FacetValue, sortingItemsView: SortingItemsView) {
            sortingItemsView.finishWithSelection(selectedOption)
            sortingItemsView.saveSortOption(selectedOption.code)
        }
    }
}
