/*
 * Reads a product item's isUpdated flag, for use as a filter or selector in a stream.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

class ProductUpdatedFlagAccessor() : (MyListProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean =
    listProductItemModel.isUpdated
}
