/*
 * Predicate that keeps free-text items whose entry equals the criteria's entry, using == (value
 * equality, not identity).
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

class FreeTextIdEqualityFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListFreeTextItemModel) -> (Boolean) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Boolean =
    listFreeTextItemModel.entry == listSearchCriteria.entry
}
