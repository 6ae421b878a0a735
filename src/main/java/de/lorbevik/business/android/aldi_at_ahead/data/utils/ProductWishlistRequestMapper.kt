/*
 * Turns each wishlist entry into a Completable. Entries typed PRODUCT, in any letter case, trigger
 * a repository update built from the sync request's user id. All other types complete at once
 * without a call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.wishlist.data2.FreeTextWishlist

internal class ProductWishlistRequestMapper(private val repository: WishlistRepository, private val request: MyListSyncRequest)
    : (FreeTextWishlist) -> CompletableSource {
    override operator fun invoke(entry: FreeTextWishlist): CompletableSource =
            if ("PRODUCT".equals(entry.type, ignoreCase = true)) {
                // A null id or a null userId is sent as an empty string.
                repository.updateWishlistEntry(
                        "PRODUCT", entry.id ?: "", WishlistRequest(
                        userId = request.userId ?: ""
                )
                )
            } else {
                Completable.complete()
            }
}
