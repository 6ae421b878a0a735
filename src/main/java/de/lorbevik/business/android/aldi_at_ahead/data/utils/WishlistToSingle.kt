package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Creates a [Single] from a given [FreeTextWishlist] {@code wishlist}.
 *
 * [FreeTextWishlist] -> [Single<FreeTextWishlist>]
 *
 * @see Single.just
 */
internal object WishlistToSingle : (FreeTextWishlist) -> SingleSource<out FreeTextWishlist> {
    /**
     * Wraps the entity as is, so every subscriber receives the same instance without a reload.
     */
    override fun invoke(wishlist: FreeTextWishlist): SingleSource<out FreeTextWishlist> {
        return Single.just(wishlist)
    }
}
