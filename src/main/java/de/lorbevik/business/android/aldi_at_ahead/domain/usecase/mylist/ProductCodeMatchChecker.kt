package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductCodeMatchChecker(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * Requires a product, so a null criteria code cannot match productless items; case-sensitive.
   */
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean =
    listProductItemModel.product != null && listProductItemModel.product?.code == listSearchCriteria.productCode
}
