/*
 * Emits each wishlist entry from the given list in order as an Observable. An empty list completes
 * at once, so later per-entry steps never run for it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistEntryEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WishlistEntryStreamer : (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {
    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): ObservableSource<out WishlistEntryEntity> {
        return Observable.fromIterable(wishlistEntryEntities)
    }
}
