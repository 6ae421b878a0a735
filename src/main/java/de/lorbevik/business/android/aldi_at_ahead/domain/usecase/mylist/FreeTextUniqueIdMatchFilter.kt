package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextUniqueIdMatchFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * Case-insensitive text comparison, so "Bread" and "BREAD" count as the same item.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.uniqueEntryId.equals(other = listSearchCriteria.freeText, true)
}
