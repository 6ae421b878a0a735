package landing

import com.google.gson.annotations.SerializedName

/**
 * The shop landing page as the page service returns it; its content sits under "content".
 */
data class LandingShopEntity(
    @SerializedName("content") val content: LandingShopContentEntity
)
