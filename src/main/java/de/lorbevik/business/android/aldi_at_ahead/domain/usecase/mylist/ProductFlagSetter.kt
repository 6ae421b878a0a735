package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductFlagSetter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Unit) {
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel) {
    // Marks the item updated in place; saved follows the listing and is skipped without a product.
    listProductItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = true
      product?.saved = listSearchCriteria.listing.isSaved
    }
  }
}
