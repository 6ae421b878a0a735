/*
 * Changes a product item in place: it copies the crossed-out state, clears isUpdated and copies
 * isSaved from the criteria's listing.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductSavedClearer(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Unit) {
  override fun invoke(listProductItemModel: MyListProductItemModel) {
    listProductItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = false
      // This is skipped when product is null, leaving only the item's own flags changed.
      product?.isSaved = listSearchCriteria.listing.isSaved
    }
  }
}
