package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.SingleSource
import app.wishlist.data2.FreeTextWishlist

/**
 * Loads the free-text list for the id coming down the stream.
 */
class FreeTextRequestFunction(
    private val repository: WishlistRepository,
    private val userId: String
) : (String) -> SingleSource<out FreeTextWishlist> {

    override fun invoke(wishListId: String): SingleSource<out FreeTextWishlist> {

        // A new request carrying the configured user id is built on each call.
        return repository.loadFreeTextListFor(wishListId, WishlistRequest(userId))
    }
}
