/*
 * Replaces a product wishlist in ordered steps. It deletes the given list and creates a new list
 * of type PRODUCT. It then passes the new id to ProductWishlistAdder, which updates that list
 * under the same user.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Deletes a given {@code wishlistEntity} and creates a new product wishlist in its place.
 *
 * [WishlistDetails] -> [Completable]
 *
 * @see WishlistRepository.getWishlistDataSource
 * @see WishlistDataSource.deleteWishList
 */
internal class ProductWishlistDeleter(
    private val repository: WishlistRepository,
    private val userId: String
) : (WishlistDetails) -> CompletableSource {

    override fun invoke(wishlistEntity: WishlistDetails): CompletableSource {
        // Each andThen or flatMapCompletable step starts only after the previous one succeeds, so
        // an error stops the chain; refreshManager is cleared only when every step completes.
        return repository.getWishlistDataSource()
            .deleteWishList(wishlistEntity.id, userId)
            .andThen(repository.createWishlist(userId, "PRODUCT").flatMapCompletable(ProductWishlistAdder(repository, userId)))
            .doOnComplete { repository.refreshManager.clear() }
    }

    class ProductWishlistAdder(
        private val repository: WishlistRepository,
        private val userId: String
    ) : (String) -> CompletableSource {

        /**
         * Uses the same "PRODUCT" type string as the creation step that produced wishListId.
         */
        override fun invoke(wishListId: String): CompletableSource {
            return repository.updateWishlistEntry("PRODUCT", wishListId, WishlistRequest(userId = userId))
        }
    }

}
