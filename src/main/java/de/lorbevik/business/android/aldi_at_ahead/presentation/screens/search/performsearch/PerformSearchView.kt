/*
 * Declares what the search screen's presenter drives on its host view, on top of BaseView. This
 * covers page and tab counts and indices, titles and per-tab queries, messages and errors,
 * keyboard and loading, the store location and suggestion lists.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import app.model6.LocationViewModel
import app.model6.SearchSuggestionViewModel

interface PerformSearchView : BaseView {

    fun showSearchPage()

    fun showPageCount(count: Int)

    fun showTabCount(count: Int)

    fun setStoreEnabled(current: Boolean)

    fun showTitle(title: String)

    fun showQuery(query: String)

    fun clearCurrentTabSearchIf(loading: Boolean)

    fun showMessage(message: String)

    fun hideKeyboard()

    fun showStoreLocation(location: LocationViewModel, store: String, subtitle: String)

    fun showContent()

    fun showPage(page: Int)

    fun showPageIndex(count: Int)

    fun showEmptyState()

    fun showTabState(count: Int)

    fun hideTabs(hide: Boolean)

    fun showTabQuery(index: Int, query: String)

    fun showError(message: String)

    fun showPageItems(index: Int)

    fun hideLoading()

    fun showSuggestions(selected: Int, items: List<SearchSuggestionViewModel>)

    fun showRecentSearches()
}
