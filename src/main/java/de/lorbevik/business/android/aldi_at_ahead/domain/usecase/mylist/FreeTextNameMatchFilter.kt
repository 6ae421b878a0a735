/*
 * Keeps free-text items whose uniqueEntryId equals the criteria's freeText, ignoring case, so
 * "Milk" matches "milk".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

class FreeTextNameMatchFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Boolean) {
  /**
   * A null uniqueEntryId matches only a null freeText.
   */
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.uniqueEntryId.equals(listSearchCriteria.freeText, true)
}
