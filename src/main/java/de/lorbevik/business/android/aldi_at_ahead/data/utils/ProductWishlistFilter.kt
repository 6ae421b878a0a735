/*
 * Predicate matching wishlists whose type is PRODUCT, compared ignoring case, so product also
 * matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

object ProductWishlistFilter : (FreeTextWishlist) -> Boolean {

    override fun invoke(userWishlistEntity: FreeTextWishlist): Boolean {
        return userWishlistEntity.type.equals("PRODUCT", ignoreCase = true)
    }
}
