/*
 * Turns a SearchSuggestion into a SearchSuggestionViewModel by copying its id and term unchanged;
 * it needs no dependencies, so its injected constructor takes no arguments.
 */
package app.search.mapper

import app.search.model.SearchSuggestion
import app.model6.SearchSuggestionViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

class SearchSuggestionViewMapper @Inject constructor() : BaseMapper<SearchSuggestion, SearchSuggestionViewModel>() {

    override fun map(searchSuggestionModel: SearchSuggestion): SearchSuggestionViewModel =
        SearchSuggestionViewModel(
            id = searchSuggestionModel.id,
            term = searchSuggestionModel.term
        )
}
