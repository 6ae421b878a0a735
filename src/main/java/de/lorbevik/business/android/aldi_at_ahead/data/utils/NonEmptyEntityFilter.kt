/*
 * Passes a free-text wishlist on only when its id is neither null nor empty. Otherwise it returns
 * a Single that fails with a bare Throwable carrying no message.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

internal object NonEmptyEntityFilter : Function1<FreeTextWishlist, SingleSource<out FreeTextWishlist>> {
    override fun invoke(wishlist: FreeTextWishlist): SingleSource<out FreeTextWishlist> =
        wishlist.id.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            Single.just(wishlist)
        } ?: Single.error(Throwable())
}
