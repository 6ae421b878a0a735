/*
 * Keeps free-text items that are marked as added but whose uniqueEntryId is null or empty.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

class FreeTextEmptyFilter() : (MyListFreeTextItemModel) -> (Boolean) {
  /**
   * Both conditions must hold, so an added item with any non-empty id gives false.
   */
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.isAdded && listFreeTextItemModel.uniqueEntryId.isNullOrEmpty()
}
