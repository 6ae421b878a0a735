package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

/**
 * Predicate matching free-text wishlists whose type equals the configured type while ignoring
 * case; a null type never matches.
 */
internal class WishlistNameFilter(
    private val wishlistType: String
) : (FreeTextWishlist) -> Boolean {
    override fun invoke(userWishlistEntity: FreeTextWishlist): Boolean {
        return wishlistType.equals(userWishlistEntity.type, ignoreCase = true)
    }
}
