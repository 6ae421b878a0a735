/*
 * Contract for the persisted product-entry list: observe it as WishListItems, replace it, or empty
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import io.reactivex.Single

interface MyListOfflineStore {

    fun observeList(): Single<WishListItems>

    fun clear()

    fun saveList(myListOffLineModel: WishListItems)
}
