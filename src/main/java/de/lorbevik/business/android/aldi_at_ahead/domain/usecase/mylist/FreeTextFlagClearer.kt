package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextFlagClearer(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Unit) {
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel) {
    // Copies crossed-out state and clears isUpdated; the added date is left unchanged.
    listFreeTextItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = false
    }
  }
}
