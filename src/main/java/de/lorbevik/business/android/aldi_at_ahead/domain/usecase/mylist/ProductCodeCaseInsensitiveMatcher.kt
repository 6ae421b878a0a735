package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductCodeCaseInsensitiveMatcher(private val productCode: String) :
  (ListItemModels.ProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean {
    // "ab1" matches "AB1"; a missing product yields false because productCode is non-null.
    return listProductItemModel.product?.code.equals(productCode, true)
  }
}
