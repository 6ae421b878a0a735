/*
 * Emits each wishlist entry of a list in order, then completes; an empty list completes without
 * emitting anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistEntriesFlattener : (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {
    override operator fun invoke(entries: List<WishlistEntryEntity>) = Observable.fromIterable(entries)
}
