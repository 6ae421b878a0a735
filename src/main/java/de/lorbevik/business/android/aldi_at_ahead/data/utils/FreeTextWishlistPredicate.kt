/*
 * Accepts a wishlist whose type is FREETEXT in any letter case, so freeText matches. A null type
 * gives false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

internal object FreeTextWishlistPredicate : (FreeTextWishlist) -> Boolean {
    override fun invoke(freeTextList: FreeTextWishlist): Boolean {
        return "FREETEXT".equals(freeTextList.type, ignoreCase = true)
    }
}
