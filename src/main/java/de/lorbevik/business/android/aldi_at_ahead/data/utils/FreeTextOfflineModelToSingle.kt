/*
 * Wraps the items of a free-text section in a Single. That Single emits the same list instance
 * once to each subscriber and then ends.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel
import app.mylist.model.MyListFreeTextSection
import io.reactivex.Single
import io.reactivex.SingleSource

internal object FreeTextOfflineModelToSingle :
    (MyListFreeTextSection) -> SingleSource<List<MyListFreeTextItemModel>> {
    override fun invoke(myListFreeTextOfflineModel: MyListFreeTextSection): SingleSource<List<MyListFreeTextItemModel>> {
        return Single.just(myListFreeTextOfflineModel.items)
    }
}
