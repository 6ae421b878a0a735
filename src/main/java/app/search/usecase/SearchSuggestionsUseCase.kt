/*
 * Passes a query term to ContentApi.fetchSuggestions. With the repository shown, the suggestion
 * data source is queried and its suggestions list is mapped into SearchSuggestion items.
 */
package app.search.usecase

import app.api.ContentApi
import app.search.model.SearchSuggestion
import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to fetch list of search suggestions by query
 */
class SearchSuggestionsUseCase @Inject constructor(
    private val repository: ContentApi
) : ParameterizedSingleUseCase<String, List<SearchSuggestion>> {
    override fun execute(term: String): Single<List<SearchSuggestion>> {
        return repository.fetchSuggestions(term = term)
    }

}
