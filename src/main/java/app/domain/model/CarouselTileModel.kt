/*
 * Carousel tile value: a heading plus product items, with equals, hashCode and toString built from
 * both.
 */
package app.domain.model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem

class CarouselTileModel(
    val heading: String,
    itemModels: List<ProductItem>,
) : BaseModel() {
    /**
     * Reassignable yet read by equals and hashCode, so changing it alters the hash of an instance
     * that has already been hashed.
     */
    var itemModels: List<ProductItem> = itemModels
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselTileModel) return false

        if (heading != other.heading) return false
        if (itemModels != other.itemModels) return false

        return true
    }

    override fun hashCode() = (heading.hashCode() * 31) + itemModels.hashCode()
    override fun toString(): String {
        return "CarouselTileModel(heading=$heading, itemModels=$itemModels)"
    }
}
