/*
 * Emits each product entry model of a list in order, then completes; an empty list completes at
 * once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.mylist.model.ProductEntryModel

internal object OfflineEntriesFlattener : (List<ProductEntryModel>) -> ObservableSource<out ProductEntryModel> {
    override inline operator fun invoke(entries: List<ProductEntryModel>) = Observable.fromIterable(entries)
}
