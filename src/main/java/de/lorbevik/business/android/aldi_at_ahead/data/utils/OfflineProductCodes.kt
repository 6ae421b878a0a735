/*
 * Collects the product codes of a section's items that are neither deleted nor crossed out into
 * one list, in item order. Any error in this chain gives an empty list instead.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Single
import io.reactivex.SingleSource
import app.mylist.model.MyListProductSection

object OfflineProductCodes : (MyListProductSection) -> SingleSource<out List<String?>> {

    override fun invoke(myListProductOfflineModel: MyListProductSection): SingleSource<out List<String?>> {
        return Single.just(myListProductOfflineModel.items)
            .flatMapObservable(MyListItemsFlattener)
            .filter(AvailableProductFilter)
            .map(ProductCodeMapper)
            .toList()
            .onErrorReturnItem(emptyList())
    }
}
