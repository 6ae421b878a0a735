/*
 * Gson model of the greeting tile: a main title, the greeting times, and an optional brochure link
 * with a flag that turns its icon on or off.
 */
package app.data.response

import com.google.gson.annotations.SerializedName

data class GreetingTileEntity(
    @SerializedName("main_title") val mainTitle: String,

    @SerializedName("greetingTimes")
    val greetingTimes: List<GreetingTime>,

    @SerializedName("brochureLink")
    val brochureLinkUrl: String?,

    @SerializedName("enableBrochureIcon")
    val enableBrochureIcon: Boolean

)
