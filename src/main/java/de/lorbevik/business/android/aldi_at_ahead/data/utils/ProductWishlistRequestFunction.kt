package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.SingleSource
import app.wishlist.data2.WishlistDetails

/**
 * Loads one "PRODUCT" wishlist by the id coming down the stream.
 */
class ProductWishlistRequestFunction(
    private val repository: WishlistRepository,
    private val userId: String
) : (String) -> SingleSource<out WishlistDetails> {

    override fun invoke(wishListId: String): SingleSource<out WishlistDetails> {

        // A fresh request carrying the configured user id is built on each call.
        return repository.loadWishlistById("PRODUCT", wishListId, WishlistRequest(userId))
    }
}
