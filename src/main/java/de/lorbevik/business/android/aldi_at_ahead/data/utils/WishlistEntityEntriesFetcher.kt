/*
 * Wraps a wishlist's entries in a Single. Because of defer, the entries are read at each
 * subscription rather than when invoke runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.WishlistDetails
import app.wishlist.data2.WishlistEntryEntity

internal object WishlistEntityEntriesFetcher : (WishlistDetails) -> SingleSource<out List<WishlistEntryEntity>> {

    override fun invoke(wishListEntity: WishlistDetails): SingleSource<out List<WishlistEntryEntity>> {
        return Single.defer { Single.just(wishListEntity.entries) }
    }
}
