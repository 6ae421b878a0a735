/*
 * Predicate that matches a free-text item's uniqueEntryId against the criteria's freeText without
 * regard to case, so "Bread" matches "BREAD".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

class FreeTextTextMatchFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Boolean) {
  /**
   * A null uniqueEntryId matches only a null freeText.
   */
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.uniqueEntryId.equals(listSearchCriteria.freeText, true)
}
