/*
 * Wraps a free-text wishlist's entries in a Single and uses an empty list when the entries are
 * null. The error fallback covers only this Single, not failures upstream.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.wishlist.data2.FreeTextEntryEntity
import app.wishlist.data2.FreeTextWishlist

object FreeTextEntriesFetcher : (FreeTextWishlist) -> SingleSource<out List<FreeTextEntryEntity>> {

    override fun invoke(userWishlistEntity: FreeTextWishlist): SingleSource<out List<FreeTextEntryEntity>> {
        return Single.just(userWishlistEntity.freeTextEntryEntities ?: listOf()).onErrorReturnItem(listOf())
    }

}
