package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductCodeIgnoreCaseFilter(private val productCode: String) :
    (ListItemModels.ProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel): Boolean {
    // Case-insensitive; an item without a product never matches, because productCode is non-null.
    return listProductItemModel.product?.code.equals(productCode, true)
  }
}
