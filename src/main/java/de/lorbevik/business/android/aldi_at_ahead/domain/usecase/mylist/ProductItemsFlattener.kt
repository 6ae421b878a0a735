package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits each product item in list order, then completes; an empty list completes without emitting.
 */
class ProductItemsFlattener() : (List<ListItemModels.ProductItemModel>) -> (ObservableSource<out ListItemModels.ProductItemModel>) {
  override fun invoke(myListProductItemModels: List<ListItemModels.ProductItemModel>):
      ObservableSource<out ListItemModels.ProductItemModel> =
      Observable.fromIterable(myListProductItemModels)
}
