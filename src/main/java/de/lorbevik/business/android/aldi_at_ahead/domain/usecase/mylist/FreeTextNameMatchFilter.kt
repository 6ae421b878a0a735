package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextNameMatchFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * Compares the text id with freeText ignoring case, so "Milk" matches "milk".
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.uniqueEntryId.equals(listSearchCriteria.freeText, true)
}
