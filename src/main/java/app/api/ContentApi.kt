package app.api

import app.search.model.CatalogItem
import app.search.model.LocationModel
import app.search.model.SearchSuggestion
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every read returns Single; only saveRecentSearch returns a Completable, which reports completion or error
 * but no value.
 */
interface ContentApi {

    fun getRecentSearches(type: Int): Single<List<CatalogItem>>

    fun fetchLocationSuggestions(term: String): Single<List<SearchSuggestion>>

    fun fetchPlaceDetails(placeId: String): Single<LocationModel>

    fun saveRecentSearch(type: Int, model: CatalogItem): Completable

    fun fetchSuggestions(term: String): Single<List<SearchSuggestion>>
}
