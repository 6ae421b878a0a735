/*
 * Immutable value holder pairing a longitude and latitude with a name.
 */
package app.model6

data class LocationViewModel(
    val longitude: Double,
    val latitude: Double,
    val name: String
)
