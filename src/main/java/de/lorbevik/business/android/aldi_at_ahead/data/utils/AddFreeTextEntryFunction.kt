/*
 * Given the signed-in user, adds a free-text entry to one free-text wishlist and then reloads that
 * list. The add and the reload run strictly in sequence through andThen.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import auth.AuthEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextItemRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.CompletableSource

internal class AddFreeTextEntryFunction(
    private val repo: WishlistRepository,
    private val name: String,
    private val entity: FreeTextWishlist,
) : (AuthEntity) -> CompletableSource {

    /**
     * A null list id becomes an empty string for both calls. loadFreeTextListStatic is called as
     * soon as invoke runs, but its source is subscribed only after the add completes, so a failed
     * add skips the reload.
     */
    override fun invoke(authEntity: AuthEntity): CompletableSource =
        repo.wishlistDataSource.addFreeTextEntry(
            AddFreeTextItemRequestParameter(
                userId = authEntity.userId,
                freeText = name
            ), entity.id ?: ""
        ).andThen(
            repo.loadFreeTextListStatic(entity.id ?: "", WishlistRequest(authEntity.userId))
        )
}
