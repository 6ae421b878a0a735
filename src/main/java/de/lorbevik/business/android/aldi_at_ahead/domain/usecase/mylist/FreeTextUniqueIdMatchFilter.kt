/*
 * Keeps free-text items whose uniqueEntryId equals the criteria's freeText, ignoring case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

class FreeTextUniqueIdMatchFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Boolean) {
  /**
   * The second argument is ignoreCase; a null uniqueEntryId matches only a null freeText.
   */
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.uniqueEntryId.equals(other = listSearchCriteria.freeText, true)
}
