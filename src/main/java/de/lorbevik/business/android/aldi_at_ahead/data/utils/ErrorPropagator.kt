/*
 * Error handler that re-emits the given throwable as a failed Single of wishlists, so the error
 * reaches downstream unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.FreeTextWishlist

object ErrorPropagator : (Throwable) -> SingleSource<out List<FreeTextWishlist>> {

    override fun invoke(throwable: Throwable): SingleSource<out List<FreeTextWishlist>> {
        return Single.error(throwable)
    }
}
