/*
 * Changes a product item in place: it copies the crossed-out state, sets isUpdated to true and
 * copies isSaved from the criteria's listing.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductFlagSetter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Unit) {
  override fun invoke(listProductItemModel: MyListProductItemModel) {
    listProductItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = true
      // This is skipped when product is null, leaving only the item's own flags changed.
      product?.isSaved = listSearchCriteria.listing.isSaved
    }
  }
}
