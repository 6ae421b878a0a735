/*
 * Wraps the list returned by a WishListItems' entries in a Single that succeeds with it at once,
 * with no filtering or reordering.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.ProductEntryModel

internal object OfflineModelToEntriesMapper : (WishListItems) -> SingleSource<out List<ProductEntryModel>> {
    override inline operator fun invoke(wishListItems: WishListItems) = Single.just(wishListItems.entries)
}
