/*
 * Flattening step for Rx chains: turns a list of free-text items into an Observable that emits
 * each item in list order and then completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

class FreeTextItemsFlattener() : (List<MyListFreeTextItemModel>) -> (ObservableSource<out MyListFreeTextItemModel>) {
  /**
   * An empty list produces an Observable that completes without emitting anything.
   */
  override fun invoke(myListFreeTextItemModels: List<MyListFreeTextItemModel>): ObservableSource<out MyListFreeTextItemModel> =
    Observable.fromIterable(myListFreeTextItemModels)
}
