/*
 * Maps a free-text wishlist to its id, using an empty string when the id is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

internal object WishlistIdOrEmpty : (FreeTextWishlist) -> String {
    override fun invoke(userWishlistEntity: FreeTextWishlist): String {
        return userWishlistEntity.id ?: ""
    }
}
