/*
 * Fetches the recent searches for one integer category type through ContentApi.getRecentSearches.
 */
package app.search.usecase

import app.api.ContentApi
import app.search.model.CatalogItem
import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to fetch recent search
 */
class RecentSearchesUseCase @Inject constructor(
    private val repository: ContentApi
) : ParameterizedSingleUseCase<Any, List<CatalogItem>> {
    override fun execute(parameter: Any): Single<List<CatalogItem>> {
        // The parameter must be a Number; any other value throws ClassCastException here, before a
        // Single is built. A Double such as 1.9 is truncated to type 1.
        return fetchRecentSearches(type = (parameter as Number).toInt())
    }

    /**
     * Fetch recent search by category
     */
    fun fetchRecentSearches(type: Int): Single<List<CatalogItem>> {
        return repository.getRecentSearches(type)
    }
}
