package mobile

import app.landing.LandingItemEntity
import com.google.gson.annotations.SerializedName

/**
 * The content of a [MobileResponse]: an optional primary tile, the start and end items and the
 * tiles between them.
 */
data class MobileSession(
    @SerializedName("primaryItem") val primaryItem: LandingItemEntity?,
    @SerializedName("start") val start: GenericMobileItemEntity,
    @SerializedName("end") val end: GenericMobileItemEntity,
    @SerializedName("items") val items: List<LandingItemEntity>?
)
