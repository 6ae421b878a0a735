package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CategoryTitleUtils

class FreeTextItemAppender(private val listFreeTextItemModel: MutableList<ListItemModels.FreeTextItemModel>) :
  (String) -> (Unit) {
  override fun invoke(freeTextText: String) {
    val freeTextItemModel = ListItemModels.FreeTextItemModel(
      freeTextAddedDate = CategoryTitleUtils.getCurrentTimestamp(),
      uniqueEntryId = freeTextText,
      entry = listFreeTextItemModel.size,
      isCrossedOut = false,
      oldFreeTextName = "",
      isAdded = true,
      isDeleted = false,
      isUpdated = false,
      isValueUpdated = false
    )
    // Mutates the list passed to the constructor in place.
    listFreeTextItemModel.add(freeTextItemModel)
  }
}
