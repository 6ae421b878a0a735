package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextEmptyFilter() : (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * True only for newly added items whose text id is null or empty.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.isAdded && listFreeTextItemModel.uniqueEntryId.isNullOrEmpty()
}
