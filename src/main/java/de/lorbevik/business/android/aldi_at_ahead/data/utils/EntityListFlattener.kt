/*
 * Turns a list of free-text wishlists into an Observable that emits each element in list order,
 * for use with flatMapObservable; an empty list completes without emitting anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object EntityListFlattener : (List<FreeTextWishlist>) -> ObservableSource<out FreeTextWishlist> {
    override fun invoke(userWishlistEntityList: List<FreeTextWishlist>): ObservableSource<out FreeTextWishlist> {
        return Observable.fromIterable(userWishlistEntityList)
    }
}
