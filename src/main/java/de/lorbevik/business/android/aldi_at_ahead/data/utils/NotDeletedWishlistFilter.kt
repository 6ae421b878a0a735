/*
 * Keeps wishlist entries that are not crossed out. It returns false for any entry whose
 * isCrossedOut is true.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistEntryEntity

internal object NotDeletedWishlistFilter : (WishlistEntryEntity) -> Boolean {
    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): Boolean {
        return !wishlistEntryEntity.isCrossedOut
    }
}
