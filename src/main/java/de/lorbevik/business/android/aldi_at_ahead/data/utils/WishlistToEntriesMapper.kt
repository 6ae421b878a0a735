/*
 * Returns a wishlist's entries list; if entries is null, the !! throws a NullPointerException
 * instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistToEntriesMapper : (WishlistDetails) -> List<WishlistEntryEntity> {
    override operator fun invoke(details: WishlistDetails): List<WishlistEntryEntity> = details.entries!!
}
