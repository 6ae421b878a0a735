/*
 * Turns a list of free-text items into an Observable that emits each item in list order and then
 * completes. An empty list completes without emitting anything.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object FreeTextItemsToFlowable : (List<MyListFreeTextItemModel>) -> ObservableSource<MyListFreeTextItemModel> {
    override fun invoke(myListFreeTextItemModels: List<MyListFreeTextItemModel>): ObservableSource<MyListFreeTextItemModel> {
        return Observable.fromIterable(myListFreeTextItemModels)
    }
}
