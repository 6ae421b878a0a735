/*
 * Pushes the user's pending list changes. The create, modify and remove requests run concurrently.
 * Once all three complete, SyncAfterFetchFunction resets the syncing flag and reloads the list. If
 * any request fails, the flag is reset here and the error ends the chain, so no reload happens.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductSection
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class SyncWishlistFunction(
    private val syncRequest: MyListSyncRequest,
    private val repo: WishlistRepository,
    private val products: MyListProductSection,
    private val freeTexts: MyListFreeTextSection,
    private val modifyItems: List<UpdateMyListWishListModel>,
    private val removeItems: List<UpdateMyListWishListModel>,
) : Function1<String, CompletableSource> {
    // The merged completable is wrapped as a value; on error the syncing flag is reset before the error is passed on.
    override fun invoke(currentUserId: String): CompletableSource =
        repo.createMyListEntries(
            syncRequest.apply {
                // syncRequest is changed in place. The user id given to invoke overwrites the old
                // one, and the same object is reused on every later call of this instance.
                userId = currentUserId
            }, products, freeTexts
        )
            .mergeWith(
                repo.applyModifyEntries(currentUserId, modifyItems, products, freeTexts)
            )
            .mergeWith(
                repo.removeFromMyList(currentUserId, removeItems, products, freeTexts)
            )
            .toSingleDefault(
                Completable.error { Throwable() }
            )
            .doOnError {
                // Reached only when one of the merged requests fails, so the flag is reset on that
                // path too.
                repo.wishlistLocalDataSource.setSyncing(false)
            }
            .flatMapCompletable(SyncAfterFetchFunction(repo)::invoke)
}
