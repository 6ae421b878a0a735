/*
 * Given a wishlist id, loads the details of that wishlist from the repository for the configured
 * type, using a request built from the user id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.SingleSource

internal class WishlistIdCreator(
    private val repository: WishlistRepository,
    private val wishlistType: String,
    private val userId: String
) : (String) -> SingleSource<out WishlistDetails> {
    override fun invoke(wishListId: String): SingleSource<out WishlistDetails> {
        // Receives either the id of an existing wishlist or the id produced by creating a new one
        // in WishlistIdResolver.
        return repository.loadWishlistEntityStatic(wishlistType, wishListId, WishlistRequest(userId))
    }
}
