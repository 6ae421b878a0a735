/*
 * Pulls the wishlists list out of a WishlistsResponse. If that field is null, the non-null
 * assertion throws a NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistsResponse

internal object WishlistCollectionToEntities : (WishlistsResponse) -> List<FreeTextWishlist> {
    override fun invoke(userWishlistCollectionEntity: WishlistsResponse): List<FreeTextWishlist> {
        return userWishlistCollectionEntity.wishlists!!
    }
}
