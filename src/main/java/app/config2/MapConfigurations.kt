package app.config2

import com.google.gson.annotations.SerializedName

/***
 * Entity class representing map configuration
 */
data class MapConfigurations(
    @SerializedName("mapRadiusValue")
    val radius: String? = null
)
