/*
 * Wraps a free text wishlist's free text entry list in a Single; if that list is null, invoke
 * throws NullPointerException instead of returning.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.FreeTextEntryEntity
import app.wishlist.data2.FreeTextWishlist

internal object WishlistToFreeTextEntriesMapper : (FreeTextWishlist) -> SingleSource<out List<FreeTextEntryEntity>> {
    override inline operator fun invoke(wishlist: FreeTextWishlist) = Single.just(wishlist.freeTextEntryEntities!!)
}
