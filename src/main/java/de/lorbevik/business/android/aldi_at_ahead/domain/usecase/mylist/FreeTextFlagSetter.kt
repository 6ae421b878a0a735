package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.CategoryTitleUtils

class FreeTextFlagSetter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Unit) {
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel) {
    // Mutates in place: flags updated, copies crossed-out state and restamps the added date;
    // isAdded is untouched.
    listFreeTextItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = true
      freeTextAddedDate = CategoryTitleUtils.getCurrentTimestamp()
    }
  }
}
