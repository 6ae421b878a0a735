/*
 * Drives one search tab's view through numbered display states, kept in currentState and shown by
 * showState. setTabType must come first. showState and several entry points check that the tab
 * type is initialized and skip their state work until it is. The store tab adds a locator flag:
 * while it is off, showState opens the locator dialog and displays state 5 whatever was requested.
 * Recent searches and the favourite store load asynchronously through the interactor, and their
 * callbacks update the state and view when they arrive.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import account.CheckStoreLocatorTrackingEnabled
import app.account.GetUserFavouriteStoreUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import javax.inject.Inject
import app.search.mapper.RecentSearchMapper
import app.model6.LocationViewModel
import app.model6.RecentSearchViewModel
import app.model6.SearchSuggestionViewModel
import app.search.usecase.RecentSearchesUseCase

class SearchTabPresenter @Inject constructor(
        view: SearchTabView,
        interactor: ConfigurationInteractor2,
        private val tracker: SearchTabTracker,
        private val recentSearchUseCase: RecentSearchesUseCase,
        private val userFavouriteStoreUseCase: GetUserFavouriteStoreUseCase,
        private val recentSearchViewMapper: RecentSearchMapper,
        private val checkStoreLocatorTrackingEnabled: CheckStoreLocatorTrackingEnabled
) : BasePresenter<SearchTabView, ConfigurationInteractor2>(view, interactor) {

    /**
     * Set only by setTabType, and read by almost every state decision.
     */
    private lateinit var tabType: TabType
    /**
     * Holds 0, 1, 3, 4 or 5. State 2 is shown by onQueryChanged but never stored, so onTabRestored
     * cannot bring it back.
     */
    private var currentState = 0
    /**
     * saveStoreLocatorEnabled changes this without touching the view. setStoreLocatorEnabled also
     * pushes the flag to the view and changes state.
     */
    private var storeLocatorEnabled = false
    /**
     * Latest text from onQueryChanged, echoed with the tab type when the store tab gets no
     * suggestions.
     */
    private var query = ""

    fun setTabType(tabType: TabType) {
        this.tabType = tabType
        withView { it.showTabType(this.tabType) }
        // The store tab re-applies the saved locator flag, which moves it to state 5 or 1.
        if (this.tabType == TabType.STORE) {
            withView { it.showStoreLocatorSearch() }
            setStoreLocatorEnabled(storeLocatorEnabled)
        }
    }

    fun onTabCreated() {
        if (tabType == TabType.STORE) {
            setStoreLocatorEnabled(storeLocatorEnabled)
            loadUserFavouriteStore()
        }
    }

    private fun showState(state: Int) {
        // Example: a store tab with the locator off that asks for state 3 shows the dialog and
        // displays 5, while currentState keeps 3.
        if (this::tabType.isInitialized) {
            withView {
                var toIndex = state
                // The store tab falls back to state 5 while the store locator is disabled
                if (tabType == TabType.STORE && !storeLocatorEnabled) {
                    it.showStoreLocatorDialog()
                    toIndex = 5
                }
                it.showStateIndex(toIndex)
            }
        }
    }

    fun onSuggestionsLoaded(suggestions: List<SearchSuggestionViewModel>) {
        withView { it.showSuggestionList(suggestions) }
        // An empty list moves the store tab to 4 and other tabs to 0. A non-empty list switches to
        // 3 only once, so repeated loads don't redisplay it.
        if (this::tabType.isInitialized) {
            if (suggestions.isEmpty()) {
                if (tabType == TabType.STORE) {
                    withView { it.showTabTypeQuery(tabType, query) }
                    currentState = 4
                    showState(4)
                } else {
                    currentState = 0
                    showState(0)
                }
            } else {
                if (currentState != 3) {
                    currentState = 3
                    showState(3)
                }
            }
        }
    }

    fun onQueryChanged(query: String) {
        this.query = query
        // While suggestions are showing (state 3), typing does not switch the view back to state
        // 2.
        if (currentState != 3) {
            withView { it.showSearchQuery(query) }
            showState(2)
        }
    }

    fun onTabRestored() {
        if (this::tabType.isInitialized) {

            if (tabType == TabType.STORE) {
                // This call rewrites currentState to 5 or 1 first, so the when below sees that
                // value, not the one from before the restore. With the locator on, that means
                // state 1 followed by a reload.
                setStoreLocatorEnabled(storeLocatorEnabled)
                when (currentState) {
                    0, 1 -> {
                        showRecentState()
                        loadSearchResults()
                    }
                    else -> showState(currentState)
                }
                loadUserFavouriteStore()
            } else {
                when (currentState) {
                    // Only the default state reloads the history. Other states are redisplayed as
                    // they were.
                    0 -> loadSearchResults()
                    else -> showState(currentState)
                }
            }

        }
    }

    fun showDefaultState() {
        currentState = 0
        showState(0)
    }

    fun setStoreLocatorEnabled(enabled: Boolean) {
        storeLocatorEnabled = enabled
        withView {
            it.setStoreLocatorActive(enabled)
            it.setStoreLocatorVisible(enabled)
        }
        // Disabling forces state 5. Enabling resets to 1 and discards any earlier state.
        if (!enabled) {
            currentState = 5
            showState(5)
        } else {
            showRecentState()
        }
    }

    fun saveStoreLocatorEnabled(enabled: Boolean) {
        storeLocatorEnabled = enabled
    }

    private fun showRecentState() {
        currentState = 1
        showState(1)
    }

    private fun loadSearchResults() {
        if (this::tabType.isInitialized) {
            // The use-case parameter is the tab's ordinal (PRODUCT 0, RECIPE 1, STORE 2), so
            // reordering TabType changes the value sent.
            interactor.subscribeWithParamMapped(
                    recentSearchUseCase,
                    tabType.ordinal,
                    { handleRecentSearches(it) },
                    {},
                    { recentSearchViewMapper.mapList(it) }
            )
        }
    }

    private fun handleRecentSearches(recentSearches: List<RecentSearchViewModel>) {
        // An empty list leaves both the state and the view unchanged.
        if (CollectionUtils.isNotEmpty(recentSearches)) {
            currentState = 1
            withView {
                it.showRecentSearchList(recentSearches)
            }
            showState(1)
        }
    }

    private fun loadUserFavouriteStore() {
        interactor.subscribeSingleResult(
                userFavouriteStoreUseCase,
                { store ->
                    withView { it.showFavouriteStore(store.storeAddress, store.storeName, store.storeId) }
                },
                {
                    // When the lookup fails, the view gets empty strings for address, name and id.
                    withView {
                        it.showFavouriteStore("", "", "")
                    }
                })
    }

    fun checkServiceAvailability() {
        // A healthy check shows the locator prompt and an unhealthy one shows no results. A failed
        // check goes through showNoResults, which also shows loading.
        interactor.loadHybrisHealthyCheck(
                { healthCheckEntity ->
                    if (healthCheckEntity.hybrisIsHealthy) {
                        withView { it.showStoreLocatorPrompt() }
                    } else {
                        withView { it.showNoSearchResults() }
                    }
                },
                { showNoResults() })
    }

    fun onTabHidden() {
        withView { it.hideSearchLoading() }
    }

    fun onStoreSelected(id: String) {
        withView { it.showStoreDetails(id) }
    }

    fun onStoreSearchOpened() {
        withView { it.showStoreSearchPrompt() }
    }

    fun onLocateStores() {
        tracker.trackSearchTab()
        withView { it.showLocationPermission() }
    }

    fun onLocationSelected(latitude: Double, longitude: Double, address: String) {
        withView { it.showStoreLocation(LocationViewModel(longitude, latitude, address)) }
    }

    fun loadRecentSearches() {
        // Shows 1 for the store tab and 0 for the others at once, then loads. A non-empty result
        // later switches either tab to 1.
        if (this::tabType.isInitialized) {
            if (tabType == TabType.STORE) {
                currentState = 1
                showState(1)
            } else {
                currentState = 0
                showState(0)
            }
            loadSearchResults()
        }
    }

    fun showNoResults() {
        withView { it.showSearchLoading() }
        // Displays 4 without storing it, so currentState still holds the earlier state.
        showState(4)
    }

    companion object {}

    enum class TabType {
        PRODUCT, RECIPE, STORE;

        companion object {
            /**
             * Example: fromIndex(2, PRODUCT) gives STORE, while 3 or -1 gives PRODUCT.
             */
            fun fromIndex(index: Int, defaultTabType: TabType): TabType {
                return if (index in 0 until values().size)
                    values()[index]
                else
                    defaultTabType
            }
        }
    }
}
