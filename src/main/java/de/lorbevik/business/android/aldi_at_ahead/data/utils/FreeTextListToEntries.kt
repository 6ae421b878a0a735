/*
 * Expands a list of free-text wishlists into an Observable that emits each one in list order. An
 * empty list completes without items.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.FreeTextWishlist

object FreeTextListToEntries : (List<FreeTextWishlist>) -> ObservableSource<out FreeTextWishlist> {

    override fun invoke(source: List<FreeTextWishlist>): ObservableSource<out FreeTextWishlist> {
        return Observable.fromIterable<FreeTextWishlist>(source)
    }
}
