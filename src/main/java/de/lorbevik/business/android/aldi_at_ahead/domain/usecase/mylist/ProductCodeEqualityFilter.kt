package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductCodeEqualityFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * Case-sensitive; the product null check keeps productless items out even for a null criteria
   * code.
   */
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean =
    listProductItemModel.product != null && listProductItemModel.product?.code == listSearchCriteria.productCode
}
