package de.lorbevik.business.android.aldi_at_ahead.data.utils

import auth.AuthEntity
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import app.wishlist.data2.FreeTextEntryEntity
import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Removes an entry with a given {@code text} from a free text {@code wishlist}.
 *
 * [AuthEntity] -> [Completable]
 *
 * @see ExtractWishlistEntries
 * @see FreeTextEntriesToObservable
 * @see FreeTextEntryTextMatcher
 * @see FreeTextEntryRemover
 */
internal class FreeTextEntryRemoval(
    private val repository: WishlistRepository,
    private val wishlist: FreeTextWishlist,
    private val text: String
) : (AuthEntity) -> Completable {

    /**
     * Only the given wishlist's id is used; its entries come from a fresh load, so the passed-in
     * entity's own entries are never read.
     */
    override fun invoke(authEntity: AuthEntity): Completable {
        // Steps run in order: removal starts only after the load, the reload only after removal
        // completes, and the refresh manager is cleared only on success. With several
        // case-insensitive matches the last one is removed; with none, a new FreeTextEntryEntity()
        // goes to the remover.
        return repository
            .loadWishlist(wishlist.id ?: "", WishlistRequest(authEntity.userId))
            .map(ExtractWishlistEntries)
            .flatMapObservable(FreeTextEntriesToObservable)
            .filter(FreeTextEntryTextMatcher(text))
            .last(FreeTextEntryEntity())
            .flatMapCompletable(FreeTextEntryRemover(repository, wishlist, authEntity))
            .andThen(repository.loadFreeTextList(wishlist.id ?: "", WishlistRequest(authEntity.userId) ))
            .doOnComplete { repository.refreshManager.clear() }
    }

    /**
     * Flattens a [List<FreeTextEntryEntity>] into [FreeTextEntryEntity]s.
     *
     * [List<FreeTextEntryEntity>] -> [Observable<out FreeTextEntryEntity>]
     *
     * @see Observable.fromIterable
     */
    object FreeTextEntriesToObservable : (List<FreeTextEntryEntity>) -> ObservableSource<out FreeTextEntryEntity> {
        override fun invoke(entries: List<FreeTextEntryEntity>): ObservableSource<out FreeTextEntryEntity> {
            // An empty list completes at once, leaving last() to fall back to its default.
            return Observable.fromIterable(entries)
        }
    }

    /**
     * Filters out [FreeTextEntryEntity]s that do not match the given [String] {@code text}.
     *
     * @see FreeTextEntryEntity.freeText
     */
    class FreeTextEntryTextMatcher(private val text: String) : (FreeTextEntryEntity) -> Boolean {
        override fun invoke(entry: FreeTextEntryEntity): Boolean {
            // Case-insensitive, so "Milk" matches "MILK"; a null freeText never matches.
            return text.equals(entry.freeText, ignoreCase = true)
        }
    }

    /**
     * Removes a given {@code freeTextEntryEntity} from a given {@code wishlist}.
     *
     * [FreeTextEntryEntity] -> [Completable]
     *
     * @see WishlistRepository.getWishlistDataSource
     * @see WishlistDataSource.removeEntry
     */
    class FreeTextEntryRemover(
        private val repository: WishlistRepository,
        private val wishlist: FreeTextWishlist,
        private val authEntity: AuthEntity
    ) : (FreeTextEntryEntity) -> CompletableSource {
        override fun invoke(entity: FreeTextEntryEntity): CompletableSource {
            // Only the entry field of the matched entity is sent, together with the wishlist id
            // and user id.
            return repository.getWishlistDataSource().removeEntry(wishlist.id ?: "", entity.entry, authEntity.userId)
        }
    }

}
