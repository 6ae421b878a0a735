/*
 * Writes fetched free-text entries into the WishlistContents passed to the constructor and emits
 * that same instance once. The object is changed in place, so each call overwrites the previous
 * entries, even with an empty list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.FreeTextEntryEntity

class FreeTextEntriesApplier(private val wishlistContents: WishlistContents) :
    (List<FreeTextEntryEntity>) -> ObservableSource<out WishlistContents> {

    override fun invoke(freeTextEntryEntities: List<FreeTextEntryEntity>): ObservableSource<out WishlistContents> {
        wishlistContents.freeTextEntryEntities = freeTextEntryEntities
        return Observable.just(wishlistContents)
    }
}
