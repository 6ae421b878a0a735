/*
 * Copies the criteria's crossed-out state onto a free-text item and resets its isUpdated flag to
 * false, changing the item in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

class FreeTextFlagClearer(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Unit) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel) {
    listFreeTextItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = false
    }
  }
}
