/*
 * Gson model of the hero slider tile; every field is nullable, so a key missing from the JSON is
 * left as null.
 */
package app.data.response

import app.landing.LandingItemEntity
import com.google.gson.annotations.SerializedName

data class HeroSliderResponseTileEntity(

    @SerializedName("resourceType")
    val resourceType: String?,

    @SerializedName("lastModified")
    val lastModified: Long?,

    @SerializedName("herosliderPar")
    val heroSliderPar: List<LandingItemEntity>?
)
