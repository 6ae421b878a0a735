package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductIdMapper() : (ListItemModels.ProductItemModel) -> (Int?) {
  /**
   * Projects a product item to its entry number as a nullable Int.
   */
  override fun invoke(myListProductItemModel: ListItemModels.ProductItemModel): Int? =
    myListProductItemModel.entry
}
