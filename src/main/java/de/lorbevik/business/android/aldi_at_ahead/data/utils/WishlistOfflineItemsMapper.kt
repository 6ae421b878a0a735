/*
 * Lifts the entries of a WishListItems into a single-value source, shaped as a function that a
 * flatMap-style operator can take.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.ProductEntryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Returns a list of entries of the given [WishListItems].
 *
 * @see WishListItems
 */
internal object WishlistOfflineItemsMapper : (WishListItems) -> SingleSource<out List<ProductEntryModel>> {

    override fun invoke(wishlistOfflineModel: WishListItems): SingleSource<out List<ProductEntryModel>> {
        // Holds the list read at call time and emits it to each subscriber.
        return Single.just(wishlistOfflineModel.entries)
    }
}
