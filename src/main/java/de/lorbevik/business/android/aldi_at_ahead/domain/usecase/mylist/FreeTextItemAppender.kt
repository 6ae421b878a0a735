/*
 * Builds a new free-text item from the given text and appends it to the mutable list held by the
 * constructor. The item is marked only as added; its other change flags are false.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper

class FreeTextItemAppender(private val listFreeTextItemModel: MutableList<MyListFreeTextItemModel>) :
  (String) -> (Unit) {
  override fun invoke(freeTextText: String) {
    val freeTextItemModel = MyListFreeTextItemModel(
      freeTextAddedDate = OpeningHoursDateHelper.getCurrentTimestamp(),
      uniqueEntryId = freeTextText,
      entry = listFreeTextItemModel.size,
      isCrossedOut = false,
      freeText = "",
      isAdded = true,
      isDeleted = false,
      isUpdated = false,
      isValueUpdated = false
    )
    listFreeTextItemModel.add(freeTextItemModel)
  }
}
