/*
 * Emits the wishlist entries of a list one by one in list order and then completes; an empty list
 * only completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistEntriesFlattenerAlt : (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {
    override inline operator fun invoke(entries: List<WishlistEntryEntity>) = Observable.fromIterable(entries)
}
