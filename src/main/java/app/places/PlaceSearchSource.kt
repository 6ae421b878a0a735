/*
 * Place lookup contract as RxJava Singles: fetch a place by id, or get autocomplete predictions
 * for input text within one country.
 */
package app.places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import io.reactivex.Single

interface PlaceSearchSource {
    fun fetchPlace(placeId: String): Single<Place>
    fun findAutocompletePredictions(
        input: String,
        country: String
    ): Single<List<AutocompletePrediction>>
}
