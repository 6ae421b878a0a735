/*
 * Presents a three-tab search screen in which mode 2 is the store tab and any other mode follows
 * the product path. Typed text is checked for length, remembered per mode and sent to the
 * suggestion use case for that mode through the interactor. The mapped results go to the view and
 * the tracker. A failed fetch leaves a retry Runnable that runPendingRetry replays once for the
 * current mode. Choosing a suggestion, a recent search or submitting saves a recent search, then
 * either loads place details (store mode) or updates the product view. searchMode stays -1 until
 * initialize or setSearchType assigns it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import android.text.InputFilter
import io.reactivex.functions.Consumer
import app.search.mapper.LocationViewMapper
import app.search.mapper.SearchSuggestionViewMapper
import app.search.model.CatalogItem
import app.search.model.LocationModel
import app.model6.LocationViewModel
import app.model6.RecentSearchViewModel
import app.model6.SearchSuggestionViewModel
import app.search.usecase.LocationSuggestionsUseCase
import app.search.usecase.PlaceDetailsUseCase
import app.search.usecase.SaveRecentSearchUseCase
import app.search.usecase.SearchSuggestionsUseCase
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Each branch tests only `searchMode == 2`, so modes 0 and 1 share one fetch path, one retry slot
 * and one remembered query.
 */
class PerformSearchPresenter @Inject constructor(
        view: PerformSearchView,
        interactor: ConfigurationInteractor2,
        @param:Named("PerformSearchFragmentTracker") private val tracker: SearchResultCallbacks,
        private val addRecentSearch: SaveRecentSearchUseCase,
        private val searchSuggestions: SearchSuggestionsUseCase,
        private val storeSuggestions: LocationSuggestionsUseCase,
        private val suggestionLocation: PlaceDetailsUseCase,
        private val suggestionMapper: SearchSuggestionViewMapper,
        private val locationMapper: LocationViewMapper
) : BasePresenter<PerformSearchView, ConfigurationInteractor2>(view, interactor) {

    /**
     * Set by handleProductSearchError to refetch the last failed product or recipe query, and
     * cleared by runPendingRetry after it has run once.
     */
    private var pendingRetry: Runnable? = null
    /**
     * Same as pendingRetry for the store tab; set by handleStoreSearchError.
     */
    private var pendingStoreRetry: Runnable? = null
    private var isEditing = false
    private var isStoreFilterEnabled = false
    /**
     * -1 marks "not chosen yet"; initialize only derives it from the content type while it is
     * still -1, so a tab picked later through setSearchType survives repeated initialize calls.
     */
    private var searchMode = -1
    /**
     * Last query typed on the product side; setSearchType compares against it to skip a refetch
     * when switching back with the same text.
     */
    private var productQuery = ""
    private var storeQuery = ""
    /**
     * Latest store suggestions; submitSearch in store mode takes element 0, which may belong to an
     * earlier store query than the submitted text.
     */
    private var suggestions: List<SearchSuggestionViewModel> = ArrayList()
    /**
     * Kept from initialize and passed along with the store location shown by
     * loadLocationSuggestion.
     */
    private var productId = ""

    fun hideProgress() {
        withView { view: PerformSearchView -> view.showSearchPage() }
    }

    fun openStoreDetailsById(storeId: String) {
        runIfOnline { withView { view: PerformSearchView -> view.showTitle(storeId) } }
    }

    fun onRetryClicked() {
        withView { view: PerformSearchView -> view.showSearchPage() }
    }

    /**
     * Only the retry for the current side runs, and at most once. Example: a store fetch fails,
     * the user switches to mode 0, and this call then runs pendingRetry (if set) while
     * pendingStoreRetry stays pending.
     */
    fun runPendingRetry() {
        if (searchMode == 2) {
            pendingStoreRetry?.let {
                it.run()
                pendingStoreRetry = null
            }
        } else {
            pendingRetry?.let {
                it.run()
                pendingRetry = null
            }
        }
    }

    fun initialize(
            contentType: ContentType?,
            editing: Boolean,
            query: String,
            isLoading: Boolean,
            productId: String,
            isFiltered: Boolean
    ) {
        isEditing = editing
        this.productId = productId
        // Example: first call with ContentType.STORE sets mode 2; a later call with PRODUCT leaves
        // it at 2.
        if (searchMode == -1) {
            searchMode = toTabIndex(contentType)
        }
        if (searchMode == 2) {
            withViewIf(isStoreFilterEnabled) { view: PerformSearchView -> view.showRecentSearches() }
        }
        withViewIf(isEditing) { view: PerformSearchView -> view.hideTabs(true) }
        withView { performSearchView: PerformSearchView ->
            performSearchView.showTabCount(searchMode)
            performSearchView.showTabState(searchMode)
            performSearchView.clearCurrentTabSearchIf(isLoading)
        }
        withViewIf(PriceHtmlUtils.isNotNullOrEmpty(query)) { view: PerformSearchView -> view.showMessage(query) }

        // The health check runs only when the interactor's target flag is off. An unhealthy result
        // shows the page for the current mode, and errors are swallowed.
        if (!interactor.isTargetEnabled) {
            interactor.loadHybrisHealthyCheck(
                    Consumer { healthCheckEntity: HybrisHealth ->
                        if (!healthCheckEntity.hybrisIsHealthy) {
                            withView { performSearchView: PerformSearchView ->
                                performSearchView.showPage(searchMode)
                            }
                        }
                    },
                    { throwable: Throwable? -> }
            )
        }
    }

    fun onRecentSearchSelected(recentSearch: RecentSearchViewModel) {
        runIfOnline {
            withView { view: PerformSearchView -> view.showEmptyState() }
            if (searchMode == 2) {
                // The id is the place id sent to place details, so an entry without one saves and
                // loads nothing, although the empty state is already shown.
                if (PriceHtmlUtils.isNotNullOrEmpty(recentSearch.id)) {
                    saveRecentSearch(searchMode, recentSearch)
                    loadLocationSuggestion(recentSearch.id, recentSearch.term)
                }
            } else {
                saveRecentSearch(searchMode, recentSearch)
                updateProductSearchState(recentSearch.term)
            }
        }
    }

    fun submitSearch(query: String) {
        runIfOnline {
            withView { view: PerformSearchView -> view.showEmptyState() }
            if (searchMode == 2) {
                // Needs at least one cached suggestion and a query of three or more characters;
                // otherwise store mode does nothing beyond showing the empty state.
                if (CollectionUtils.isNotEmpty(suggestions) && query.length > 2) {
                    val suggestion = suggestions[0]
                    saveRecentSearch(
                            searchMode,
                            RecentSearchViewModel(suggestion.id, suggestion.term)
                    )
                    loadLocationSuggestion(suggestion.id, suggestion.term)
                }
            } else {
                // Product-side recent searches are stored with an empty id, because only the term
                // is used to show the query.
                saveRecentSearch(searchMode, RecentSearchViewModel("", query))
                updateProductSearchState(query)
            }
        }
    }

    /**
     * Switches the active tab and reconciles the view with the query typed so far. The query is
     * remembered under the new mode even when it is empty or short.
     */
    fun setSearchType(mode: Int, query: String) {
        withView { view: PerformSearchView -> view.showTabState(mode) }
        val oldSearchMode = searchMode
        searchMode = mode
        withView { performSearchView: PerformSearchView ->
            performSearchView.setStoreEnabled(
                    searchMode == 2 && isStoreFilterEnabled || searchMode != 2
            )
        }
        // Recent searches are shown when entering the store tab with the filter on, and whenever
        // the store tab is left.
        if (searchMode == 2 && isStoreFilterEnabled || oldSearchMode == 2) {
            withView { view: PerformSearchView -> view.showRecentSearches() }
        }
        if (query.isEmpty()) {
            showEmptyQueryState()
        } else if (query.length < 3) {
            showShortQueryState()
        } else if (
                (searchMode == 2 || oldSearchMode == 2) &&
                ((searchMode == 2 && query != storeQuery) ||
                        (searchMode != 2 && query != productQuery))
        ) {
            searchSuggestions(searchMode, query)
        }
        saveLastQuery(searchMode, query)
    }

    fun onQueryTextChanged(query: String) {
        runIfOnline {
            // Thresholds: empty text resets the pages, 1–2 characters show the short-query state,
            // and only three or more are remembered and searched.
            if (query.isEmpty()) {
                showEmptyQueryState()
            } else if (query.length < 3) {
                showShortQueryState()
            } else {
                saveLastQuery(searchMode, query)
                searchSuggestions(searchMode, query)
            }
        }
    }

    fun setStoreFilterEnabled(enabled: Boolean) {
        isStoreFilterEnabled = enabled
        // Outside store mode, recent searches are shown whatever the flag; in store mode, only
        // when the filter is on.
        if (searchMode == 2) {
            withView { performSearchView: PerformSearchView ->
                performSearchView.setStoreEnabled(enabled)
            }
            withViewIf(isStoreFilterEnabled) { view: PerformSearchView -> view.showRecentSearches() }
        } else {
            withView { view: PerformSearchView -> view.showRecentSearches() }
        }
    }

    fun onSuggestionClicked(suggestion: SearchSuggestionViewModel) {
        runIfOnline {
            // The recent search is saved before branching, so both tabs record the clicked
            // suggestion with its id.
            saveRecentSearch(searchMode, RecentSearchViewModel(suggestion.id, suggestion.term))
            withView { view: PerformSearchView -> view.showEmptyState() }
            if (searchMode == 2) {
                loadLocationSuggestion(suggestion.id, suggestion.term)
            } else {
                updateProductSearchState(suggestion.term)
            }
        }
    }

    // Keeps only letters, digits, accented Latin letters, commas, spaces and hyphens
    fun sanitizeInput(source: CharSequence, start: Int, end: Int): CharSequence {
        // Tests each character from start up to end on its own and appends only those with no
        // disallowed character. Example: "Café!" with start 0, end 5 gives "Café".
        var output = ""
        for (index in start until end) {
            val illegalCharPattern = Regex("[^-a-zA-Z0-9À-ž, ]+")
            val character = source[index].toString()
            if (!illegalCharPattern.containsMatchIn(character)) {
                output += source[index]
            } else {
                output += ""
            }
        }
        return output
    }

    fun sanitizeQuery(searchInput: String): String {
        // Removes every run of disallowed characters at once, for example "rock&roll!" becomes
        // "rockroll"; text with no match is returned as given.
        val illegalCharPattern = Pattern.compile("[^-a-zA-Z0-9À-ž, ]+")
        var formattedQuery = searchInput
        val matcher = illegalCharPattern.matcher(searchInput)
        if (matcher.find()) {
            formattedQuery = matcher.replaceAll("")
        }
        return formattedQuery
    }

    /**
     * The filter's return value replaces the typed range, so disallowed characters are dropped as
     * they are entered or pasted.
     */
    fun createInputFilter() = InputFilter { source, start, end, dest, dstart, dend ->
        sanitizeInput(
                source,
                start,
                end
        )
    }

    fun clearSearchResults() {
        withView { view: PerformSearchView -> view.showEmptyState() }
    }

    fun onEmptyStateRequested() {
        // In store mode the loading indicator is left as it is.
        if (searchMode != 2) {
            withView { view: PerformSearchView -> view.hideLoading() }
        }
    }

    private fun searchSuggestions(mode: Int, query: String) {
        // The query is shown on its tab before the asynchronous fetch; the callback then decides
        // how the results are displayed.
        withView { view: PerformSearchView -> view.showTabQuery(mode, query) }
        if (mode == 2) {
            fetchStoreSuggestions(query) { suggestions: List<SearchSuggestionViewModel> ->
                showStoreSuggestions(query, suggestions)
            }
        } else {
            fetchProductSuggestions(query) { suggestions: List<SearchSuggestionViewModel> ->
                showProductSuggestions(mode, query, suggestions)
            }
        }
    }

    private fun fetchStoreSuggestions(
            query: String,
            successAction: Consumer<List<SearchSuggestionViewModel>>
    ) {
        // Raw use-case results are mapped by suggestionMapper.mapList before successAction runs.
        // The error handler receives the same successAction, so a retry displays its results the
        // same way.
        interactor.subscribeWithParamMapped(
                storeSuggestions,
                query,
                successAction,
                { throwable: Throwable ->
                    handleStoreSearchError(this, query, successAction, throwable)
                },
                { response -> suggestionMapper.mapList(response) }
        )
    }

    private fun fetchProductSuggestions(
            query: String,
            successAction: Consumer<List<SearchSuggestionViewModel>>
    ) {
        interactor.subscribeWithParamMapped(
                searchSuggestions,
                query,
                successAction,
                { throwable: Throwable ->
                    handleProductSearchError(this, query, successAction, throwable)
                },
                { response -> suggestionMapper.mapList(response) }
        )
    }

    private fun showStoreSuggestions(
            query: String,
            suggestions: List<SearchSuggestionViewModel>
    ) {
        // Caches the list for submitSearch, then shows it on tab 2. A non-empty list hides the
        // keyboard and tracks the result count; an empty one tracks a no-result store search.
        this.suggestions = suggestions
        withView { performSearchView: PerformSearchView ->
            performSearchView.showSuggestions(2, suggestions)
            if (CollectionUtils.isNotEmpty(suggestions)) {
                performSearchView.hideKeyboard()
                tracker.trackStoreResults(query, suggestions.size)
            } else {
                tracker.trackNoResults("Search Stores", query)
            }
        }
    }

    private fun showProductSuggestions(
            mode: Int,
            query: String,
            suggestions: List<SearchSuggestionViewModel>
    ) {
        withView { performSearchView: PerformSearchView ->
            performSearchView.showSuggestions(0, suggestions)
            performSearchView.showSuggestions(1, suggestions)
            if (CollectionUtils.isNotEmpty(suggestions)) {
                performSearchView.hideKeyboard()
                if (mode == 0) {
                    tracker.trackProductResults(query, suggestions.size)
                } else if (mode == 1) {
                    tracker.trackRecipeResults(query, suggestions.size)
                }
            } else if (searchMode == 0) {
                tracker.trackNoResults("Search Product", query)
            } else if (searchMode == 1) {
                tracker.trackNoResults("Search Recipes", query)
            }
        }
    }

    private fun updateProductSearchState(term: String) {
        // Picks showError when searchMode is 0 and showQuery otherwise, both with the chosen term.
        withViewBranch(
                searchMode == 0,
                { performSearchView: PerformSearchView ->
                    performSearchView.showError(term)
                },
                { performSearchView: PerformSearchView ->
                    performSearchView.showQuery(term)
                }
        )
    }

    private fun saveRecentSearch(mode: Int, recentSearch: RecentSearchViewModel) {
        // The mode and the id/term pair are wrapped into the save parameter; the outcome only
        // reaches RecentSearchObserver, which logs it.
        interactor.subscribeWithObserver(
                addRecentSearch,
                AddRecentSearchParameter(
                        mode,
                        CatalogItem(
                                recentSearch.id,
                                recentSearch.term
                        )
                ),
                RecentSearchObserver()
        )
    }

    private fun loadLocationSuggestion(placeId: String, title: String) {
        // Looks up the place id, maps the LocationModel to a view model and shows it with the
        // given title and the productId from initialize. Failures are only logged.
        interactor.subscribeWithParamMapped(
                suggestionLocation,
                placeId,
                { location: LocationViewModel? ->
                    withView { performSearchView: PerformSearchView ->
                        performSearchView.showStoreLocation(
                                location!!,
                                title,
                                productId
                        )
                    }
                },
                { throwable: Throwable -> Timber.d(throwable) },
                { locationModel: LocationModel ->
                    locationMapper.map(locationModel)
                }
        )
    }

    private fun showEmptyQueryState() {
        // Store mode resets only page 2; otherwise both product pages 1 and 0 are reset.
        withViewBranch(
                searchMode == 2,
                { view: PerformSearchView -> view.showPageIndex(2) },
                { view: PerformSearchView ->
                    view.showPageIndex(1)
                    view.showPageIndex(0)
                }
        )
    }

    private fun showShortQueryState() {
        withViewBranch(
                searchMode == 2,
                { view: PerformSearchView -> view.showPageItems(2) },
                { view: PerformSearchView ->
                    view.showPageItems(1)
                    view.showPageItems(0)
                }
        )
    }

    private fun saveLastQuery(mode: Int, query: String) {
        // Any mode other than 2, including -1, writes productQuery, so tabs 0 and 1 share one
        // remembered query.
        when (mode) {
            2 -> storeQuery = query
            else -> productQuery = query
        }
    }

    // Tab index: 0 products, 1 recipes, 2 stores
    private fun toTabIndex(contentType: ContentType?): Int {
        // Null or any unlisted content type falls back to tab 0.
        return when (contentType) {
            ContentType.PRODUCT -> 0
            ContentType.RECIPE -> 1
            ContentType.STORE -> 2
            else -> 0
        }
    }

    /**
     * Receives the result of saving a recent search; it keeps no disposable and only logs
     * completion or the error.
     */
    class RecentSearchObserver : CompletableObserver {
        override fun onSubscribe(d: Disposable) {}
        override fun onComplete() {
            Timber.e("Recent search saved")
        }

        override fun onError(e: Throwable) {
            Timber.d(e)
        }
    }

    companion object {

        /**
         * Takes the presenter explicitly because it lives in the companion. It replaces
         * pendingRetry with a refetch of the same term and callback, so only the latest failure is
         * retried, then shows the page count for the current mode and tracks a no-result search
         * for modes 0 and 1.
         */
        private fun handleProductSearchError(
                presenter: PerformSearchPresenter,
                term: String,
                successAction: Consumer<List<SearchSuggestionViewModel>>,
                throwable: Throwable
        ) {
            Timber.d(throwable)
            presenter.pendingRetry = Runnable { presenter.fetchProductSuggestions(term, successAction) }
            presenter.withView { performSearchView: PerformSearchView ->
                performSearchView.showPageCount(presenter.searchMode)
            }
            if (presenter.searchMode == 0) {
                presenter.tracker.trackNoResults("Search Product", term)
            } else if (presenter.searchMode == 1) {
                presenter.tracker.trackNoResults("Search Recipes", term)
            }
        }

        /**
         * Store counterpart: the retry goes into pendingStoreRetry, and page 2's count is shown
         * whatever the current mode is. Nothing is tracked.
         */
        private fun handleStoreSearchError(
                presenter: PerformSearchPresenter,
                term: String,
                successAction: Consumer<List<SearchSuggestionViewModel>>,
                throwable: Throwable
        ) {
            Timber.d(throwable)
            presenter.pendingStoreRetry = Runnable { presenter.fetchStoreSuggestions(term, successAction) }
            presenter.withView { performSearchView: PerformSearchView ->
                performSearchView.showPageCount(2)
            }
        }
    }
}
