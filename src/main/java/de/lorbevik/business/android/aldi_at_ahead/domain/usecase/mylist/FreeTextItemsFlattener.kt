package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Emits each free-text item in list order, then completes; an empty list completes without
 * emitting.
 */
class FreeTextItemsFlattener() : (List<ListItemModels.FreeTextItemModel>) -> (ObservableSource<out ListItemModels.FreeTextItemModel>) {
  override fun invoke(myListFreeTextItemModels: List<ListItemModels.FreeTextItemModel>): ObservableSource<out ListItemModels.FreeTextItemModel> =
    Observable.fromIterable(myListFreeTextItemModels)
}
