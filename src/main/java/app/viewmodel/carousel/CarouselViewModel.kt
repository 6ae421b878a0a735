/*
 * Tile view model holding a header and a list of product listings for a carousel, with getters
 * that return both. equals, hashCode and toString are written by hand over header and items, so
 * two instances are equal when both properties are equal.
 */
package app.viewmodel.carousel

import app.tiles.BaseTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import java.util.Objects

class CarouselViewModel(
    var header: String,
    var items: List<ProductListingBase>
) :
    BaseTileViewModel() {
    fun getHeaderText() = header
    fun getItemList() = items

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CarouselViewModel
        return header == other.header && items == other.items
    }

    override fun hashCode(): Int = Objects.hash(header, items)

    override fun toString(): String = "CarouselViewModel(header=$header, items=$items)"
}
