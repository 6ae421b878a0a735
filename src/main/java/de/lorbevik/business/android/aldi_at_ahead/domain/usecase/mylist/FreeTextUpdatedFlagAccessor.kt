package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextUpdatedFlagAccessor() : (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * Reads isUpdated alone; added, deleted or value-updated items are not reported.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.isUpdated
}
