/*
 * Predicate that keeps only wishlist entries whose isCrossedOut flag is false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistEntryEntity

internal object UnflaggedEntryPredicate : (WishlistEntryEntity) -> Boolean {
    override fun invoke(wishlistEntryEntity: WishlistEntryEntity): Boolean {
        return !wishlistEntryEntity.isCrossedOut
    }
}
