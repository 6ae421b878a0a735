/*
 * Returns the product of a wishlist entry as its catalog item entity; nothing else of the entry is
 * kept.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.catalog2.CatalogItemEntity
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistEntryToItemMapperAlt : (WishlistEntryEntity) -> CatalogItemEntity {
    override inline operator fun invoke(entryEntity: WishlistEntryEntity) = entryEntity.product
}
