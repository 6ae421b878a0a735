/*
 * Passes a search term to ContentApi.fetchLocationSuggestions and returns its Single unchanged.
 * With the repository shown, this yields place autocomplete predictions mapped to SearchSuggestion
 * items.
 */
package app.search.usecase

import app.api.ContentApi
import app.search.model.SearchSuggestion
import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to fetch list of locations by query
 */
class LocationSuggestionsUseCase @Inject constructor(
    private val repository: ContentApi
) : ParameterizedSingleUseCase<String, List<SearchSuggestion>> {
    override fun execute(term: String): Single<List<SearchSuggestion>> {
        return repository.fetchLocationSuggestions(term = term)
    }

}
