/*
 * Maps a product item to its entry value as a nullable Int.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

class ProductIdMapper() : (MyListProductItemModel) -> (Int?) {
  override fun invoke(myListProductItemModel: MyListProductItemModel): Int? =
    myListProductItemModel.entry
}
