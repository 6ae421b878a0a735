package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Removes the entry {@code entryId} from a given {@code userWishlistEntity} and reloads its free text list.
 *
 * [FreeTextWishlist] -> [Completable]
 *
 * @see WishlistRepository.getWishlistDataSource
 * @see WishlistDataSource.removeEntry
 * @see WishlistRepository.loadFreeTextList
 */
internal class WishlistDeleter(
    private val repository: WishlistRepository,
    private val entryId: Int,
    private val userId: String
) : (FreeTextWishlist) -> CompletableSource {

    /**
     * The reload starts only after removeEntry completes; if removal fails, neither the reload nor
     * clearing the refresh manager happens. Both calls use the same wishlist id, with a null id
     * passed as an empty string.
     */
    override fun invoke(userWishlistEntity: FreeTextWishlist): CompletableSource {
        return repository.getWishlistDataSource()
            .removeEntry(userWishlistEntity.id ?: "", entryId, userId)
            .andThen( repository.loadFreeTextList(userWishlistEntity.id ?: "", WishlistRequest(userId) ))
            .doOnComplete { repository.refreshManager.clear() }
    }

}
