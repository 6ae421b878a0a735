/*
 * Reads a free-text item's isUpdated flag, for use as a filter or selector in a stream.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

class FreeTextUpdatedFlagAccessor() : (MyListFreeTextItemModel) -> (Boolean) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.isUpdated
}
