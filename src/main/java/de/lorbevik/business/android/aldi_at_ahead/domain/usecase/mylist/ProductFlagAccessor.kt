package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductFlagAccessor() : (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * Reads isAdded only; an updated or deleted item is true only if also added.
   */
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean =
    listProductItemModel.isAdded
}
