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
    private val item: MyListProductSection,
    private val entry: MyListFreeTextSection,
    private val list: List<UpdateMyListWishListModel>,
    private val list1: List<UpdateMyListWishListModel>,
) : Function1<String, CompletableSource> {
    // The merged completable is wrapped as a value; on error the syncing flag is reset before the error is passed on.
    override fun invoke(it: String): CompletableSource =
        repo.createMyListEntries(
            syncRequest.apply {
                // This mutates the passed-in request, so the caller's syncRequest keeps this user
                // id afterwards.
                userId = it
            }, item, entry
        )
            .mergeWith(
                repo.applyModifyEntries(it, list, item, entry)
            )
            .mergeWith(
                repo.removeFromMyList(it, list1, item, entry)
            )
            .toSingleDefault(
                Completable.error { Throwable() }
            )
            .doOnError {
                repo.wishlistLocalDataSource.setSyncing(false)
            }
            .flatMapCompletable(SyncAfterFetchFunction(repo)::invoke)
}
