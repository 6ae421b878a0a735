package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CategoryTitleUtils

class FreeTextUpdateMarker(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Unit) {
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel) {
    // Mutates in place: marks added, copies crossed-out state and restamps the added date;
    // isUpdated is untouched.
    listFreeTextItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isAdded = true
      freeTextAddedDate = CategoryTitleUtils.getCurrentTimestamp()
    }
  }
}
