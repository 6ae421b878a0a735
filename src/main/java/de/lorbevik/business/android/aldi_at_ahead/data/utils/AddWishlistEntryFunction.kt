/*
 * For the signed-in user, adds a product, identified by its code, to one wishlist and then updates
 * that wishlist's stored entry for the item's type.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import auth.AuthEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddWishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.CompletableSource

internal class AddWishlistEntryFunction(
    private val repo: WishlistRepository,
    private val item: WishlistItem,
    private val entry: WishlistDetails,
) : (AuthEntity) -> CompletableSource {

    /**
     * Both repository calls are made while the chain is built. The update source is subscribed
     * only once addEntry completes, so an add error ends the chain before any update.
     */
    override fun invoke(authEntity: AuthEntity): CompletableSource =
        repo.wishlistDataSource.addEntry(
            AddWishlistEntryRequest(authEntity.userId, item.code, false),
            entry.id
        ).andThen(
            repo.updateWishlistEntry(item.type, entry.id, WishlistRequest(authEntity.userId))
        )
}
