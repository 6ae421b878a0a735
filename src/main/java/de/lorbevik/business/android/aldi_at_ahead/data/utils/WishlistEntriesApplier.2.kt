package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Single
import io.reactivex.SingleSource

internal class WishlistEntriesApplier(
    private val contents: WishlistContents
) : (List<WishlistEntryEntity>) -> SingleSource<out WishlistContents> {
    /**
     * Replaces productList on the shared contents. An empty list from an upstream fallback
     * overwrites any earlier entries.
     */
    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): SingleSource<out WishlistContents> {
        contents.productList = wishlistEntryEntities
        return Single.just(contents)
    }
}
