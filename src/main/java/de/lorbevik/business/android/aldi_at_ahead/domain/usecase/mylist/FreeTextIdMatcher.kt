/*
 * Keeps free-text items whose entry equals the criteria's entry, compared by value with == rather
 * than by reference.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

class FreeTextIdMatcher(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Boolean) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.entry == listSearchCriteria.entry
}
