package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductSavedClearer(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Unit) {
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel) {
    // Clears isUpdated and copies crossed-out state; saved follows the listing, only when product
    // exists.
    listProductItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = false
      product?.saved = listSearchCriteria.listing.isSaved
    }
  }
}
