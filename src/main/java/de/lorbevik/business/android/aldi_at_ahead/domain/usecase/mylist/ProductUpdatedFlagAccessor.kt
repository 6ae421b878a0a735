package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductUpdatedFlagAccessor() : (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * Reads isUpdated only; an item that is merely added yields false.
   */
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean =
    listProductItemModel.isUpdated
}
