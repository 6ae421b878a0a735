package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextTextMatchFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * Case-insensitive on the text id; a null text id matches only when freeText is null.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.uniqueEntryId.equals(listSearchCriteria.freeText, true)
}
