/*
 * Declares what SearchTabPresenter drives on one search tab, on top of BaseView. This covers a
 * numbered state index, loading, the query, suggestion and recent-search lists, plus store-only
 * favourite store, locator, location and detail calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter.TabType
import app.model6.LocationViewModel
import app.model6.RecentSearchViewModel
import app.model6.SearchSuggestionViewModel

interface SearchTabView : BaseView {

    /**
     * Receives state numbers 0 to 5. The value 5 is sent whenever the store tab's locator is
     * disabled.
     */
    fun showStateIndex(index: Int)

    fun showSearchLoading()

    fun hideSearchLoading()

    fun showSearchQuery(query: String)

    fun showSuggestionList(suggestions: List<SearchSuggestionViewModel>)

    fun showRecentSearchList(recentSearches: List<RecentSearchViewModel>)

    /**
     * Called with three empty strings when loading the favourite store fails.
     */
    fun showFavouriteStore(address: String, name: String, id: String)

    fun setStoreLocatorActive(active: Boolean)

    fun showStoreLocation(location: LocationViewModel)

    fun showLocationPermission()

    fun showStoreDetails(id: String)

    fun showStoreLocatorDialog()

    fun setStoreLocatorVisible(visible: Boolean)

    fun showStoreSearchPrompt()

    fun showTabType(tabType: TabType)

    fun showStoreLocatorPrompt()

    fun showStoreLocatorSearch()

    fun showNoSearchResults()

    fun showTabTypeQuery(tabType: TabType, query: String)
}
