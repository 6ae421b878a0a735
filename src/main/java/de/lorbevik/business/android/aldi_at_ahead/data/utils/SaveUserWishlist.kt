/*
 * Saves a list of wishlists through the repository's local data source, under the user id fixed
 * when this object was built. Each call passes the whole given list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist

internal class SaveUserWishlist(private val wishlistRepository: WishlistRepository, private val userId: String) :
    (List<FreeTextWishlist>) -> Unit {
    override fun invoke(userWishlistEntities: List<FreeTextWishlist>) {
        wishlistRepository.wishlistLocalDataSource.saveEntities(userWishlistEntities, userId)
    }
}
