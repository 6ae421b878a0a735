package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.FreeTextWishlist

// Free text entries are reloaded through the repository, all others are passed on unchanged
internal class FreeTextWishlistEntryLoader(private val repository: WishlistRepository) : (FreeTextWishlist) -> ObservableSource<out FreeTextWishlist> {
    override operator fun invoke(entryEntity: FreeTextWishlist) =
            if ("FREETEXT".equals(entryEntity.type, ignoreCase = true)) {
                repository.persistUserWishlistEntry(entryEntity).toObservable()
            } else {
                // Any other type is emitted once, unchanged.
                Observable.just(entryEntity)
            }
}
