package landing

import app.landing.LandingItemEntity
import com.google.gson.annotations.SerializedName

/**
 * The content of a [LandingShopEntity]: an optional header tile and the page's items.
 */
data class LandingShopContentEntity(
    @SerializedName("tile") val tile: LandingItemEntity?,
    @SerializedName("items") val items: List<LandingItemEntity>?
)
