/*
 * Turns a list of wishlists into an Observable that emits each one in list order and then
 * completes. An empty list only completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object WishlistEntitiesToFlowable : (List<FreeTextWishlist>) -> ObservableSource<FreeTextWishlist> {
    override fun invoke(userWishlistEntities: List<FreeTextWishlist>): ObservableSource<FreeTextWishlist> {
        return Observable.fromIterable(userWishlistEntities)
    }

}
