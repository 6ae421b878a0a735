/*
 * Drives SearchActivity through SearchView2. performSearch chooses the first screen from the
 * search term. The other methods start interactor calls whose callbacks report back as view calls
 * such as showSearchResults, hideOverlay or getTargetSessionId. loadConfiguration stores the
 * loaded page types in the shared ScreenNavigationResolver, which the activity checks before it
 * loads them again.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import app.remote.config.PageTypeList
import io.reactivex.disposables.Disposable
import app.search.model.CatalogItem
import app.search.usecase.PlaceDetailsUseCase
import app.search.usecase.SaveRecentSearchUseCase
import app.model6.RecentSearchViewModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigFileInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RefreshConfigInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import io.reactivex.CompletableObserver
import app.search.mapper.LocationViewMapper
import timber.log.Timber

import javax.inject.Inject

class SearchPresenter @Inject constructor(
    view: SearchView2,
    interactor: RefreshConfigInteractor,
    private val addRecentSearch: SaveRecentSearchUseCase,
    private val getSuggestionLocation: PlaceDetailsUseCase,
    private val locationViewMapper: LocationViewMapper,
    private val localAppConfigurationInteractor: ConfigFileInteractor
) : BasePresenter<SearchView2, RefreshConfigInteractor>(view, interactor) {

    /**
     * id is the category the activity passes (0 product, 1 recipe, 2 store). The view model's id
     * and term become the CatalogItem.
     */
    fun saveRecentSearch(id:Int, recentSearch: RecentSearchViewModel) {
        interactor.subscribeWithObserver(
            addRecentSearch,
            AddRecentSearchParameter(id, CatalogItem(recentSearch.id, recentSearch.term)),
            RecentSearchObserver()
        )
    }

    /**
     * Only logs the outcome; the view is not told whether the save worked.
     */
    class RecentSearchObserver : CompletableObserver {
        override fun onComplete() {
            Timber.e("Recent search saved")
        }

        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
            Timber.d(e)
        }
    }

    /**
     * refreshView is the success callback and also the failure callback, so whichever one runs
     * hides the overlay shown here.
     */
    fun loadStoreInfo() {
        withView(SearchView2::showOverlay)
        interactor.updateLocalizableConfig(
            { refreshView() },
            { refreshView() }
        )
    }

    private fun refreshView() {
        withView(SearchView2::hideOverlay)
    }

    fun loadLocation(locationId: String, title: String) {
        // On success the mapped location's own name is used as the title. On failure the view
        // shows the error banner through showSearchHistory.
        interactor.subscribeWithParamMapped(getSuggestionLocation, locationId,
            { location -> withView { searchView -> searchView.showSearchResults(location, location.name) } },
            { error ->
                view?.showSearchHistory()
                Timber.d(error)
            },
            locationViewMapper::map
        )
    }

    /**
     * Back navigation goes through here, and showLoading decides between popping a fragment and
     * finishing.
     */
    fun refreshStores() {
        withView(SearchView2::showLoading)
    }

    fun performSearch(term: String) {
        // withViewBranch chooses between showEmptyState and showError by whether the term is
        // non-empty.
        withViewBranch(
            PriceHtmlUtils.isNotNullOrEmpty(term),
            SearchView2::showEmptyState,
            SearchView2::showError
        )
    }

    fun observeConfigurations() {
        // Every refresh emission calls getTargetSessionId on the view, which marks the result as
        // shown and flags fragments to refresh.
        interactor.subscribeRefresh { withView(SearchView2::getTargetSessionId) }
    }

    private fun storeConfiguration(config: PageTypeList) {
        // The list is cached in the shared ScreenNavigationResolver. SearchActivity.onResume skips
        // reloading while it is non-empty.
        ScreenNavigationResolver.getInstance().screens = config.pageTypes
    }

    private fun ignoreError() {}

    /**
     * Failures go to ignoreError and the resolver stays empty, so the activity tries again on its
     * next onResume.
     */
    fun loadConfiguration(configFilename: String) {
        localAppConfigurationInteractor.loadConfigFile(configFilename, { storeConfiguration(it) }, { ignoreError() })
    }
}
