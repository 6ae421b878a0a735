/*
 * Expands a list of product entries into an observable, so that per-entry operators such as
 * filters can run on each element.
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
internal object OfflineProductEntriesFlattener : (List<ProductEntryModel>) -> ObservableSource<out ProductEntryModel> {
    override fun invoke(wishListEntryOffLineModels: List<ProductEntryModel>): ObservableSource<out ProductEntryModel> {
        // Emits in list order and then completes; an empty list gives a stream that completes with
        // no emissions.
        return Observable.fromIterable(wishListEntryOffLineModels)
    }
}
