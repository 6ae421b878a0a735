/*
 * Turns a list of product items into an Observable that emits each item in list order and then
 * completes. An empty list completes without emitting anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object ProductItemsToFlowable : (List<MyListProductItemModel>) -> ObservableSource<MyListProductItemModel> {
    override fun invoke(myListProductItemModels: List<MyListProductItemModel>): ObservableSource<MyListProductItemModel> {
        return Observable.fromIterable(myListProductItemModels)
    }
}
