/*
 * Wraps the items of a product section in a Single. That Single emits the same list instance once
 * to each subscriber and then ends.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel
import app.mylist.model.MyListProductSection
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ProductOfflineModelToSingle :
    (MyListProductSection) -> SingleSource<List<MyListProductItemModel>> {
    override fun invoke(myListProductOfflineModel: MyListProductSection): SingleSource<List<MyListProductItemModel>> {
        return Single.just(myListProductOfflineModel.items)
    }
}
