/*
 * Predicate matching wishlists whose type is FREETEXT, compared ignoring case, so freetext also
 * matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

object FreeTextWishlistFilter : (FreeTextWishlist) -> Boolean {

    override fun invoke(userWishlistEntity: FreeTextWishlist): Boolean {
        return userWishlistEntity.type.equals("FREETEXT", ignoreCase = true)
    }
}
