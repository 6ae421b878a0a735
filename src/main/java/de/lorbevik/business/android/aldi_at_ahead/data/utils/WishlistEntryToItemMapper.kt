/*
 * Maps a wishlist entry to its product, the catalog item entity it holds, unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.catalog2.CatalogItemEntity
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistEntryToItemMapper : (WishlistEntryEntity) -> CatalogItemEntity {
    override operator fun invoke(entry: WishlistEntryEntity) = entry.product
}
