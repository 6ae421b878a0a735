/*
 * Builds a `SearchSuggestion` from the entity's single value, passed for both constructor
 * arguments, where `AutocompletePredictionMapper` passes a place ID and a full text.
 */
package search.mapping

import app.search.model.SearchSuggestion
import searchentity.SearchSuggestionEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

class SearchSuggestionMapper @Inject
constructor() : BaseDataMapper<SearchSuggestionEntity, SearchSuggestion>() {
    override fun map(searchSuggestionEntity: SearchSuggestionEntity): SearchSuggestion {
        return SearchSuggestion(searchSuggestionEntity.value, searchSuggestionEntity.value)
    }
}
