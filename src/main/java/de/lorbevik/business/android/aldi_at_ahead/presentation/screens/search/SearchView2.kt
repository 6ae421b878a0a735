/*
 * Declares the search screen's view contract: callers switch it between loading, empty, error,
 * search-result and search-history displays, and pass results along with their query.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import app.model6.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView

interface SearchView2: BaseView {

    fun showLoading()

    fun showEmptyState()

    fun getTargetSessionId()

    fun showError()

    fun showSearchResults(locationViewModel: LocationViewModel, query: String)

    fun showSearchHistory()
}
