package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductCodeMatchesFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * Case-sensitive code match; the null check stops a productless item matching a null criteria
   * code.
   */
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel):
      Boolean =
    listProductItemModel.product != null &&
        listProductItemModel.product?.code == listSearchCriteria.productCode
}
