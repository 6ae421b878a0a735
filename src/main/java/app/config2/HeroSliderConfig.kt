package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Entity class representing the configuration of the Hero Slider component.
 */

data class HeroSliderConfig(
    @SerializedName("enableRotation")
    val isHeroSliderAutoScrollable: Boolean?,
    @SerializedName("rotation")
    val heroSliderRotationTime: String?
)
