/*
 * Returns a free-text wishlist's entries. The non-null assertion throws NullPointerException when
 * that list is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextEntryEntity
import app.wishlist.data2.FreeTextWishlist

internal object ExtractWishlistEntries : (FreeTextWishlist) -> List<FreeTextEntryEntity> {
    override fun invoke(wishlist: FreeTextWishlist): List<FreeTextEntryEntity> = wishlist.freeTextEntryEntities!!
}
