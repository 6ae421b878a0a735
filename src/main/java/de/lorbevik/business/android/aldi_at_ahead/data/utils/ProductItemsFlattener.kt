/*
 * Emits each product item model of a list in order, then completes; an empty list completes
 * without emitting.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.mylist.model.MyListProductItemModel

internal object ProductItemsFlattener : (List<MyListProductItemModel>) -> ObservableSource<out MyListProductItemModel> {
    override inline operator fun invoke(items: List<MyListProductItemModel>) = Observable.fromIterable(items)
}
