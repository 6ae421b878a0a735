/*
 * Turns an error into a Single that fails with that same throwable. Subscribers get onError and
 * never receive a list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

internal object WishlistFetchErrorFallback : (Throwable) -> SingleSource<List<FreeTextWishlist>> {
    override fun invoke(throwable: Throwable): SingleSource<List<FreeTextWishlist>> {
        return Single.error(throwable)
    }
}
