package app.search.model

/**
 * A place found by the store search: coordinates and name.
 */
data class LocationModel(
    val longitude: Double,
    val latitude: Double,
    val name: String
)
