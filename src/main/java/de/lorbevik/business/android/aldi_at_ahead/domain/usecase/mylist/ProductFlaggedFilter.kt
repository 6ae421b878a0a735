package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductFlaggedFilter() : (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * True if the item is added, updated or deleted; isValueUpdated is not read.
   */
  override fun invoke(myListProductItemModel: ListItemModels.ProductItemModel): Boolean =
    myListProductItemModel.isAdded || myListProductItemModel.isUpdated || myListProductItemModel.isDeleted
}
