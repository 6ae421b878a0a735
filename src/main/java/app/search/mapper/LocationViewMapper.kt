/*
 * Converts a LocationModel into a LocationViewModel by copying longitude, latitude and name one to
 * one; the mapper keeps no state and needs no dependencies.
 */
package app.search.mapper

import app.search.model.LocationModel
import app.model6.LocationViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import javax.inject.Inject

class LocationViewMapper @Inject constructor() : BaseMapper<LocationModel, LocationViewModel>() {

    override fun map(location: LocationModel): LocationViewModel =
        LocationViewModel(
            longitude = location.longitude,
            latitude = location.latitude,
            name = location.name
        )
}
