/*
 * Turns a list of product entries into a stream that emits them one at a time, so that per-entry
 * operators such as filters can run on each element.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.ProductEntryModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Flattens the given [List<ProductEntryModel>] into an [Observable<ProductEntryModel>].
 *
 * [List<ProductEntryModel>] -> [Observable<ProductEntryModel>]
 *
 * @see Observable.fromIterable
 */
internal object OfflineEntriesFlattener2 : (List<ProductEntryModel>) -> ObservableSource<out ProductEntryModel> {
    override fun invoke(wishListEntryOffLineModels: List<ProductEntryModel>): ObservableSource<out ProductEntryModel> {
        // Emits entries in list order and then completes; an empty list completes at once with
        // nothing emitted.
        return Observable.fromIterable(wishListEntryOffLineModels)
    }
}
