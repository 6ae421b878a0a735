/*
 * Passes a place id to ContentApi.fetchPlaceDetails and returns the resulting Single. With the
 * repository shown, the place is fetched and then mapped to a LocationModel.
 */
package app.search.usecase

import app.api.ContentApi
import app.search.model.LocationModel
import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to fetch location details
 */
class PlaceDetailsUseCase @Inject constructor(
    private val repository: ContentApi
) : ParameterizedSingleUseCase<String, LocationModel> {
    override fun execute(placeId: String): Single<LocationModel> {
        return repository.fetchPlaceDetails(placeId = placeId)
    }

}
