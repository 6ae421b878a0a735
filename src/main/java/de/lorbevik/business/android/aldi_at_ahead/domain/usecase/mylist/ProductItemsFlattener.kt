/*
 * Flattening step for Rx chains: turns a list of product items into an Observable that emits each
 * item in order and then completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

import io.reactivex.Observable
import io.reactivex.ObservableSource

class ProductItemsFlattener() : (List<MyListProductItemModel>) -> (ObservableSource<out MyListProductItemModel>) {
  override fun invoke(myListProductItemModels: List<MyListProductItemModel>):
      ObservableSource<out MyListProductItemModel> =
      Observable.fromIterable(myListProductItemModels)
}
