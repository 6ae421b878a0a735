/*
 * Replaces a free text wishlist. The outer deleter removes the given list and creates a new
 * FREETEXT list for the same user. The inner WishlistItemAdder then takes the id emitted by that
 * creation and loads the new list's free text contents.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Deletes a given {@code userWishlistEntity} and creates a new free text wishlist in its place.
 *
 * [FreeTextWishlist] -> [Completable]
 *
 * @see WishlistRepository.getWishlistDataSource
 * @see WishlistDataSource.deleteWishList
 */
internal class FreeTextWishlistDeleter(
    private val repository: WishlistRepository,
    private val userId: String
) : (FreeTextWishlist) -> CompletableSource {

    override fun invoke(userWishlistEntity: FreeTextWishlist): CompletableSource {
        // andThen subscribes to the creation only after the delete completes, so a failed delete
        // means no new list is created. refreshManager is cleared only when delete, create and
        // load all complete, not on error.
        return repository.getWishlistDataSource()
            .deleteWishList(userWishlistEntity.id ?: "", userId)
            .andThen(repository.createWishlist(userId, "FREETEXT").flatMapCompletable(WishlistItemAdder(repository, userId)))
            .doOnComplete { repository.refreshManager.clear() }
    }

    class WishlistItemAdder(
        private val repository: WishlistRepository,
        private val userId: String
    ) : (String) -> CompletableSource {

        /**
         * The completion of this load ends the outer chain.
         */
        override fun invoke(wishListId: String): CompletableSource {
            return repository.loadFreeTextList(wishListId, WishlistRequest(userId))
        }
    }

}
