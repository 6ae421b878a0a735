/*
 * Wraps a wishlist's entries in a Single; a null entries list throws a NullPointerException while
 * invoke runs, before any Single exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.WishlistDetails
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistToEntriesSingleMapper : (WishlistDetails) -> SingleSource<out List<WishlistEntryEntity>> {
    override inline operator fun invoke(details: WishlistDetails) = Single.just(details.entries!!)
}
