/*
 * Persists a free-text wishlist through the repository and then emits its free-text entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextEntryEntity
import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

internal class UserWishlistEntriesLoader(
    private val repository: WishlistRepository
) : (FreeTextWishlist) -> SingleSource<out List<FreeTextEntryEntity>> {
    override fun invoke(userWishlistEntity: FreeTextWishlist): SingleSource<out List<FreeTextEntryEntity>> {
        // Runs synchronously when the function is invoked, before anyone subscribes to the
        // returned Single.
        repository.persistUserWishlistEntry(userWishlistEntity)
        // Null entries become an empty list, so the next step always receives a list.
        return Single.just(userWishlistEntity.freeTextEntryEntities ?: emptyList())
            .onErrorReturn { emptyList() }
    }
}
