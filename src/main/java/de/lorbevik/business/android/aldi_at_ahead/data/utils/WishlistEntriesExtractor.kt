/*
 * Extracts the entry list from wishlist details. When entries is null, the non-null assertion
 * throws NullPointerException, and inside an Rx operator that arrives as an error signal.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistEntriesExtractor : (WishlistDetails) -> List<WishlistEntryEntity> {
    override fun invoke(wishlistEntity: WishlistDetails): List<WishlistEntryEntity> {
        return wishlistEntity.entries!!
    }
}
