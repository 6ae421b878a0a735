/*
 * Changes a free-text item in place: it copies the criteria's crossed-out state, marks the item as
 * added and stamps the current timestamp.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper

class FreeTextUpdateMarker(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Unit) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel) {
    listFreeTextItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      // isUpdated is left as it was, unlike FreeTextFlagSetter, which sets it.
      isAdded = true
      freeTextAddedDate = OpeningHoursDateHelper.getCurrentTimestamp()
    }
  }
}
