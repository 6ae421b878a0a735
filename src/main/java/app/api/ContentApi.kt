package app.api

import app.search.model.CatalogItem
import app.search.model.LocationModel
import app.search.model.SearchSuggestion
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every read returns Single; only saveItem returns a Completable, which reports completion or error
 * but no value.
 */
interface ContentApi {

    fun fetchCategories(type: Int): Single<List<CatalogItem>>

    fun searchItems(term: String): Single<List<SearchSuggestion>>

    fun fetchArticle(placeId: String): Single<LocationModel>

    fun saveItem(type: Int, model: CatalogItem): Completable

    fun fetchSuggestions(term: String): Single<List<SearchSuggestion>>
}
