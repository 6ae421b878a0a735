/*
 * Wraps a landing-page entity together with an mbox name and derives, once at construction, a
 * display type that tells how the tile is laid out. The type comes from the entity's resource type
 * through a fixed mapping, with the entity's placeholder type as the fallback. Equality and
 * hashing depend only on the name and the entity.
 */
package app.tiles

import app.landing.LandingItemEntity
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils

class MBoxTileViewModel(
    val mboxName: String,
    val landingItemEntity: LandingItemEntity
) : BaseTileViewModel() {

    /**
     * tileType is typed nullable; a null or unlisted value falls to the else branch below, giving
     * the placeholder type or an empty string.
     */
    val tileType: String? = ValueUtils.firstNonNull(
            (landingItemEntity.resourceType),
            ""
    )

    // Known tile types map to a fixed display type, others fall back to the entity's placeholder type
    private val displayType: String = when (tileType) {
        "M02-mobile-app-hero-tile" -> "content_large"
        "M06-category-tile" -> "content_small"
        "M05-feature-tile" -> "content_small"
        "M04-content-tile" -> "content_small"
        "M08-highlighted-preiskick" -> "content_large"
        "E14-carousel-container" -> "carousel"
        else -> landingItemEntity.placeholderType ?: ""
    }

    fun getDisplayType(): String {
        return (displayType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MBoxTileViewModel) return false

        return mboxName == other.mboxName &&
                landingItemEntity == other.landingItemEntity
    }

    override fun hashCode(): Int {
        var result = mboxName.hashCode()
        result = 31 * result + landingItemEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "MBoxTileViewModel(mboxName=$mboxName, landingItemEntity=$landingItemEntity)"
    }

}
