/*
 * Emits each free text item model of a list in order, then completes; an empty list emits nothing
 * and completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.mylist.model.MyListFreeTextItemModel

internal object FreeTextItemsFlattener : (List<MyListFreeTextItemModel>) -> ObservableSource<out MyListFreeTextItemModel> {
    override inline operator fun invoke(items: List<MyListFreeTextItemModel>) = Observable.fromIterable(items)
}
