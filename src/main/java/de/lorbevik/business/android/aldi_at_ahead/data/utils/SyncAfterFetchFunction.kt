/*
 * Runs after the sync requests finish. It clears the syncing flag and fails at once while offline;
 * otherwise it clears the wishlist cache, reloads the list and triggers a refresh.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.mylist.model.ToggleState

internal class SyncAfterFetchFunction(
    private val repo: WishlistRepository,
) : Function1<Completable, CompletableSource> {

    override fun invoke(ignored: Completable): CompletableSource {
        // The flag is cleared before the offline check, so both paths reset it. The incoming
        // Completable is never subscribed here.
        repo.wishlistLocalDataSource.setSyncing(false)
        return if (repo.isOffline) {
            Completable.error { Throwable() }
        } else {
            // The cache is cleared before the reload starts, so the list is fetched again.
            // toCompletable then drops the loaded contents and keeps only completion or error.
            repo
                .clearWishlistCache()
                .andThen(repo.getListById(ToggleState(true, true)))
                .doOnSuccess(RefreshCacheAction(repo)::invoke)
                .toCompletable()
        }
    }
}
