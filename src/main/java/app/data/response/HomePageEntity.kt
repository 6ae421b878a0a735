/*
 * Root of the home page payload: optional highlighted and hero slider tiles, a required greeting,
 * and mobilePar, which Gson reads under its own field name.
 */
package app.data.response

import app.landing.LandingItemEntity
import com.google.gson.annotations.SerializedName

data class HomePageEntity(
    @SerializedName("highlighted")
    val highlighted: HomeHighlightedTileEntity?,

    @SerializedName("greeting")
    val greeting: GreetingTileEntity,
    val mobilePar: List<LandingItemEntity>,

    @SerializedName("heroSliders")
    val heroSliders: HeroSliderResponseTileEntity?
) {
    /**
     * Declared outside the constructor, so the generated equals, hashCode and copy ignore it.
     */
    @SerializedName("isMaintenance")
    val isMaintenanceMode: Boolean = false
}
