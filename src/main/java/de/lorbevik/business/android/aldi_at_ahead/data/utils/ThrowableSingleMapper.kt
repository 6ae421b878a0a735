/*
 * Re-wraps a throwable as a failed Single of wishlist lists, so an error-resume step passes the
 * same error downstream unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ThrowableSingleMapper : (Throwable) -> SingleSource<out List<FreeTextWishlist>> {
    override fun invoke(throwable: Throwable): SingleSource<out List<FreeTextWishlist>> {
        return Single.error(throwable)
    }
}
