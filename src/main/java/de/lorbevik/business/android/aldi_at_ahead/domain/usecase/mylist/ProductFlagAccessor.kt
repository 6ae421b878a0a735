/*
 * Reads a product item's isAdded flag, for example to filter newly added products.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

class ProductFlagAccessor() : (MyListProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean =
    listProductItemModel.isAdded
}
