/*
 * Converts a Places `Place` into a `LocationModel`, passing longitude before latitude. A missing
 * name becomes an empty string, and a missing position becomes 0.0, 0.0.
 */
package search.mapping

import app.search.model.LocationModel
import com.google.android.libraries.places.api.model.Place
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper
import javax.inject.Inject

class PlaceMapper @Inject
constructor() : BaseDataMapper<Place, LocationModel>() {
    override fun map(place: Place): LocationModel {
        val placeLatLng = place.latLng
        val locationName = place.name ?: ""
        return if (placeLatLng != null) {
            LocationModel(placeLatLng.longitude, placeLatLng.latitude, locationName)
        } else {
            LocationModel(0.0, 0.0, locationName)
        }
    }
}
