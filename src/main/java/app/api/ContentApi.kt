package app.api

import app.content.CatalogItem
import app.content.LocationModel
import app.content.SearchSuggestion
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every read returns t_2; only saveItem returns a Completable, which reports completion or error
 * but no value.
 */
interface ContentApi {

    fun fetchCategories(categoryId: Int): Single<List<CatalogItem>>

    fun searchItems(query: String): Single<List<SearchSuggestion>>

    fun fetchArticle(articleId: String): Single<LocationModel>

    fun saveItem(itemId: Int, item: CatalogItem): Completable

    fun fetchSuggestions(query: String): Single<List<SearchSuggestion>>
}
