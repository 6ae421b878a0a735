/*
 * Replaces any error with a Single of a fresh WishlistsResponse built with no arguments; the
 * throwable is ignored.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.WishlistsResponse

internal object ThrowableToEmptyResult : (Throwable) -> SingleSource<out WishlistsResponse> {
    override inline operator fun invoke(throwable: Throwable) = Single.just(WishlistsResponse())
}
