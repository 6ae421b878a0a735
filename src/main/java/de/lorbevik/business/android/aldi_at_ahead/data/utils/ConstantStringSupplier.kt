package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Returns a constant [String] value on any invocation.
 *
 * @param value The constant value that is returned on any invocation.
 */
internal class ConstantStringSupplier(private val value: String) : (List<FreeTextWishlist>) -> SingleSource<out String> {

    /**
     * The list is ignored: an empty or a full list yields the same value.
     */
    override fun invoke(wishlists: List<FreeTextWishlist>): SingleSource<out String> {
        return Single.just(value)
    }
}
