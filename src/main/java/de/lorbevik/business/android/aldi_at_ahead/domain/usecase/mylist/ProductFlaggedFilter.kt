/*
 * Keeps product items that carry any pending change flag: added, updated or deleted.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

class ProductFlaggedFilter() : (MyListProductItemModel) -> (Boolean) {
  /**
   * Returns false only when all three flags are false.
   */
  override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean =
    myListProductItemModel.isAdded || myListProductItemModel.isUpdated || myListProductItemModel.isDeleted
}
