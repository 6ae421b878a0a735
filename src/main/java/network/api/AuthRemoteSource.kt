/*
 * Fetches one category by catalog, catalog version and category id.
 */
package network.api

import app.catalog.CategoryModel
import io.reactivex.Single

interface AuthRemoteSource {
    fun fetchCategory(catalogId: String, catalogVersionId: String, categoryId: String): Single<CategoryModel>
}
