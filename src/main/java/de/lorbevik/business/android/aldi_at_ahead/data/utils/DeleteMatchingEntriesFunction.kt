/*
 * Deletes every entry of a wishlist whose product code matches the item's code, ignoring case. It
 * streams the entries, filters them, and runs one deletion per match.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import io.reactivex.CompletableSource
import io.reactivex.Single

internal class DeleteMatchingEntriesFunction(
    private val item: WishlistItem,
    private val repo: WishlistRepository,
    private val userId: String,
) : (WishlistDetails) -> CompletableSource {
    /**
     * The result completes when all matching deletions do, and at once when nothing matches.
     * flatMapCompletable does not wait for one deletion before starting the next, and each
     * deletion triggers its own update.
     */
    override fun invoke(wishlistEntity: WishlistDetails): CompletableSource =
        Single.just(wishlistEntity.entries).flatMapObservable(FlattenEntriesFunction::invoke)
            .filter(MatchingEntryFilter(item)::invoke)
            .flatMapCompletable(DeleteEntryFunction(wishlistEntity, repo, userId, item)::invoke)
}
