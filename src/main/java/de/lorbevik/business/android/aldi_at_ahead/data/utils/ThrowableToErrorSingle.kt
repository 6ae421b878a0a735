/*
 * Passes the same throwable on as a failed Single, so the error reaches subscribers unchanged
 * instead of being replaced.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.WishlistsResponse

internal object ThrowableToErrorSingle : (Throwable) -> SingleSource<out WishlistsResponse> {
    override fun invoke(throwable: Throwable): SingleSource<out WishlistsResponse> = Single.error(throwable)
}
