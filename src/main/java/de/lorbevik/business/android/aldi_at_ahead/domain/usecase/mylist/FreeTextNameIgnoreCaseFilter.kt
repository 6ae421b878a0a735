/*
 * Predicate that keeps a free text item when its unique entry id equals the criteria's id ignoring
 * case, for example "milk" and "MILK".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextNameIgnoreCaseFilter(private val criteria: ListSearchCriteria) :
    (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel): Boolean = freeTextItem.uniqueEntryId.equals(criteria.uniqueEntryId, ignoreCase = true)
}
