/*
 * Loads a user's free-text wishlists as a single list. With refresh set, it always fetches
 * remotely, flattens the result into one list, saves it under the user id and routes failures to a
 * fallback source. Without refresh, it checks the local cache first.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.SingleSource

internal class WishlistFetchFunction(
    private val refresh: Boolean,
    private val repo: WishlistRepository,
) : Function1<String, SingleSource<out List<FreeTextWishlist>>> {
    // Without a refresh the cached wishlists are used, loading them remotely only when nothing is cached.
    override fun invoke(userId: String): SingleSource<out List<FreeTextWishlist>> =
        if (refresh) {
            // Each entity from the mapped collection is emitted separately and collected back into
            // one list. The save runs only on success, before WishlistErrorToEmptySingle handles
            // any failure.
            repo.wishlistDataSource.retrieveWishlists(WishlistRequest(userId))
                .map(WishlistCollectionToEntities::invoke)
                .toObservable()
                .flatMapIterable(WishlistEntitiesToIterable::invoke)
                .toList()
                .doOnSuccess(SaveWishlistEntities(repo, userId)::invoke)
                .onErrorResumeNext(WishlistErrorToEmptySingle::invoke)
        } else {
            // The elvis operator binds looser than the dot calls. The map, save and error handling
            // therefore apply only to the remote load, and a cached result is returned as it is,
            // with no save and no error fallback.
            repo.wishlistLocalDataSource
                .getCachedWishlist(userId) ?: repo.wishlistDataSource.retrieveWishlists(WishlistRequest(userId))
                .map(WishlistCollectionEntries::invoke)
                .toObservable()
                .flatMapIterable(WishlistEntitiesAsIterable::invoke)
                .toList()
                .doOnSuccess(SaveUserWishlist(repo, userId)::invoke)
                .onErrorResumeNext(WishlistFetchErrorFallback::invoke)
        }
}
