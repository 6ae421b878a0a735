/*
 * Streams a list of wishlists as an Observable, one item per element in list order. An empty list
 * just completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.wishlist.data2.FreeTextWishlist

object WishlistListToEntries : (List<FreeTextWishlist>) -> ObservableSource<out FreeTextWishlist> {

    override fun invoke(userWishlistEntityList: List<FreeTextWishlist>): ObservableSource<out FreeTextWishlist> {
        return Observable.fromIterable<FreeTextWishlist>(userWishlistEntityList)
    }
}
