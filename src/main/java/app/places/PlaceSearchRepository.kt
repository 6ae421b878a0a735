/*
 * Turns callback-based Google Places client tasks into RxJava Singles. Each method builds a
 * request, hands it to the PlacesClient, and sends the task's failure or success to the Single's
 * emitter. Because the work sits inside Single.create, a new request is sent on every
 * subscription, not when the method is called. A null response ends the Single with an error, so
 * it never stays pending.
 */
package app.places

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Single
import javax.inject.Inject

class PlaceSearchRepository @Inject constructor(
    private val placesClient: PlacesClient
) : PlaceSearchSource {

    /**
     * Only LAT_LNG and NAME are requested for the place.
     */
    override fun fetchPlace(placeId: String): Single<Place> = Single.create { emitter ->
        val request = FetchPlaceRequest.builder(
            placeId,
            ArrayList(listOf(Place.Field.LAT_LNG, Place.Field.NAME))
        ).build()

        // Failure forwards the task's exception unchanged; success emits the response's place.
        placesClient.fetchPlace(request)
            .addOnFailureListener { exception -> emitter.onError(exception) }
            .addOnSuccessListener { response ->
                if (response != null) {
                    emitter.onSuccess(response.place)
                } else {
                    emitter.onError(Throwable("fetchPlace returned an empty result"))
                }
            }
    }

    /**
     * Predictions are limited to the "geocode" type and to the single country passed in.
     */
    override fun findAutocompletePredictions(
        input: String,
        country: String
    ): Single<List<AutocompletePrediction>> = Single.create { emitter ->
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(input)
            .setTypesFilter(setOf("geocode").toMutableList())
            .setCountries(country)
            .build()

        // Same pattern as fetchPlace: failure passes the exception on, and success emits the
        // prediction list.
        placesClient.findAutocompletePredictions(request)
            .addOnFailureListener { exception -> emitter.onError(exception) }
            .addOnSuccessListener { response ->
                if (response != null) {
                    emitter.onSuccess(response.autocompletePredictions)
                } else {
                    emitter.onError(Throwable("findAutocompletePredictions returned an empty result"))
                }
            }
    }

}
