package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductCodeMatchFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Boolean) {
  /**
   * Exact, case-sensitive code match; the null check keeps productless items out even if criteria
   * code is null.
   */
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean =
    listProductItemModel.product != null &&
        listProductItemModel.product?.code == listSearchCriteria.productCode
}
