/*
 * Changes a product item in place: it copies the crossed-out state, marks the item as added and
 * copies isSaved from the criteria's listing.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductSavedMarker(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Unit) {
  override fun invoke(listProductItemModel: MyListProductItemModel) {
    listProductItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isAdded = true
      // This is skipped when product is null; isUpdated is left as it was.
      product?.isSaved = listSearchCriteria.listing.isSaved
    }
  }
}
