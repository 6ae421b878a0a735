/*
 * Turns a Places autocomplete prediction into a `SearchSuggestion` holding its place ID and full
 * text. `getFullText(null)` applies no style span, and `toString` keeps only the plain characters.
 */
package search.mapping

import app.search.model.SearchSuggestion
import com.google.android.libraries.places.api.model.AutocompletePrediction
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

class AutocompletePredictionMapper @Inject
constructor() : BaseDataMapper<AutocompletePrediction, SearchSuggestion>() {
    override fun map(autocompletePrediction: AutocompletePrediction): SearchSuggestion {
        return SearchSuggestion(
            autocompletePrediction.placeId,
            autocompletePrediction.getFullText(null).toString()
        )
    }
}
