package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.WishlistEntryEntity

/**
 * Writes into the contents instance given at construction instead of creating a new one.
 */
internal class WishlistEntriesApplier(private val wishlistContents: WishlistContents) :
    (List<WishlistEntryEntity>) -> SingleSource<out WishlistContents> {

    override fun invoke(wishlistEntryEntities: List<WishlistEntryEntity>): SingleSource<out WishlistContents> {
        // Each call overwrites productList and emits that same shared instance. An empty list from
        // an upstream fallback overwrites any earlier entries.
        wishlistContents.productList = wishlistEntryEntities
        return Single.just(wishlistContents)
    }
}
