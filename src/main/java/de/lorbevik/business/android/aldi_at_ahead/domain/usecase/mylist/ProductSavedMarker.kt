package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class ProductSavedMarker(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.ProductItemModel) -> (Unit) {
  override fun invoke(listProductItemModel: ListItemModels.ProductItemModel) {
    // Mutates in place: marks added and copies crossed-out state; saved is only set when product
    // exists.
    listProductItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isAdded = true
      product?.saved = listSearchCriteria.listing.isSaved
    }
  }
}
