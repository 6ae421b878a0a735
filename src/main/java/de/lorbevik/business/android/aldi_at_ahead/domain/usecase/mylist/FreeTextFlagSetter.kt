/*
 * Changes a free-text item in place: it copies the criteria's crossed-out state, sets isUpdated to
 * true and stamps the current timestamp.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper

class FreeTextFlagSetter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Unit) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel) {
    listFreeTextItemModel.apply {
      isCrossedOut = listSearchCriteria.isCrossedOut
      isUpdated = true
      // The date is overwritten on every call, so it holds the time of the latest call, not the
      // first add.
      freeTextAddedDate = OpeningHoursDateHelper.getCurrentTimestamp()
    }
  }
}
