package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

internal object NonEmptyEntityFilter : Function1<FreeTextWishlist, SingleSource<out FreeTextWishlist>> {
    override fun invoke(p1: FreeTextWishlist): SingleSource<out FreeTextWishlist> =
        p1.id.takeIf {
            !it.isNullOrEmpty()
        }?.let {
            Single.just(p1)
        } ?: Single.error(Throwable())
}
