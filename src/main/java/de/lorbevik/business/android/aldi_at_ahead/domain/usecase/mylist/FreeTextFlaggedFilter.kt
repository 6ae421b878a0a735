/*
 * Keeps free-text items that carry any pending change flag: added, updated, deleted or
 * value-updated.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

class FreeTextFlaggedFilter() : (MyListFreeTextItemModel) -> (Boolean) {
  /**
   * Returns false only when all four flags are false.
   */
  override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    myListFreeTextItemModel.isAdded || myListFreeTextItemModel.isUpdated || myListFreeTextItemModel.isDeleted || myListFreeTextItemModel.isValueUpdated
}
