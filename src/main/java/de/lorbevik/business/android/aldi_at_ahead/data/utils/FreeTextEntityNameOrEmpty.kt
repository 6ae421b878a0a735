/*
 * Maps a free-text wishlist to its id, giving an empty string when the id is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

object FreeTextEntityNameOrEmpty : (FreeTextWishlist) -> String {

    override fun invoke(userWishlistEntity: FreeTextWishlist): String {
        return userWishlistEntity.id.orEmpty()
    }
}
