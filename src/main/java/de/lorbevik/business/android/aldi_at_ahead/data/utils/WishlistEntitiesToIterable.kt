/*
 * Returns the given wishlist list itself as an Iterable, with no copy or filtering. Later changes
 * to the list therefore show through.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

internal object WishlistEntitiesToIterable : (List<FreeTextWishlist>) -> Iterable<FreeTextWishlist> {
    override fun invoke(userWishlistEntities: List<FreeTextWishlist>): Iterable<FreeTextWishlist> {
        return userWishlistEntities
    }
}
