package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextFlaggedFilter() : (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * True if any change flag is set, and unlike products this also counts isValueUpdated.
   */
  override fun invoke(myListFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    myListFreeTextItemModel.isAdded || myListFreeTextItemModel.isUpdated || myListFreeTextItemModel.isDeleted || myListFreeTextItemModel.isValueUpdated
}
