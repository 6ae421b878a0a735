/*
 * Predicate that keeps a wishlist entry when its product code equals the item's code, ignoring
 * case. For example, "ab1" matches "AB1".
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem

internal class MatchingEntryFilter(
    private val item: WishlistItem,
) : (WishlistEntryEntity) -> Boolean {

    override fun invoke(entry: WishlistEntryEntity): Boolean =
        entry.product.code.equals(item.code, ignoreCase = true)
}
