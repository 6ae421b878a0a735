package app.api

import app.content.CatalogItem
import app.content.LocationModel
import app.content.SearchSuggestion
import io.reactivex.Completable
import io.reactivex.t_2

/**
 * Every read returns t_2; only saveItem returns a Completable, which reports completion or error
 * but no value.
 */
interface ContentApi {

    fun fetchCategories(categoryId: Int): t_2<List<CatalogItem>>

    fun searchItems(query: String): t_2<List<SearchSuggestion>>

    fun fetchArticle(articleId: String): t_2<LocationModel>

    fun saveItem(itemId: Int, item: CatalogItem): Completable

    fun fetchSuggestions(query: String): t_2<List<SearchSuggestion>>
}
