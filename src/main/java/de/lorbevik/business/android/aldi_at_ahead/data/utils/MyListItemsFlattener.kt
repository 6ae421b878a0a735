package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Extracts the products from a given [List<MyListProductItemModel>].
 *
 * Returns all [MyListProductItemModel]s inside the given [List<MyListProductItemModel>].
 *
 * [List<MyListProductItemModel>] -> [Observable<out MyListProductItemModel>]
 *
 * @see MyListProductItemModel
 * @see Observable.fromIterable
 */
internal object MyListItemsFlattener : (List<MyListProductItemModel>) -> ObservableSource<out MyListProductItemModel> {
    /**
     * Emits every item in list order, then completes; an empty list completes without emitting, so
     * later steps receive nothing.
     */
    override fun invoke(items: List<MyListProductItemModel>): ObservableSource<out MyListProductItemModel> {
        return Observable.fromIterable(items)
    }
}
