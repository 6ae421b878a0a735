/*
 * Stores a free-text entry list in the shared WishlistContents and re-emits that same object.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Single
import io.reactivex.SingleSource

internal class WishlistItemsApplier(
    private val contents: WishlistContents
) : (List<FreeTextEntryEntity>?) -> SingleSource<out WishlistContents> {
    override fun invoke(list: List<FreeTextEntryEntity>?): SingleSource<out WishlistContents> {
        // A null list is stored as null, and it replaces any list set earlier on this instance.
        contents.freeTextEntryEntities = list
        return Single.just(contents)
    }
}
