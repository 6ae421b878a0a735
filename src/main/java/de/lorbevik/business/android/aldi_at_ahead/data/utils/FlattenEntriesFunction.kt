/*
 * Turns a list of wishlist entries into an Observable that emits each entry in list order and then
 * completes. An empty list completes immediately.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistEntryEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object FlattenEntriesFunction :
    (List<WishlistEntryEntity>) -> ObservableSource<out WishlistEntryEntity> {
    override fun invoke(entries: List<WishlistEntryEntity>): ObservableSource<out WishlistEntryEntity> = Observable.fromIterable(entries)
}
