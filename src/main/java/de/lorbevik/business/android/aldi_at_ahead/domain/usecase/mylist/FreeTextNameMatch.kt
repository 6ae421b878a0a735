/*
 * Exact, case-sensitive match on unique entry id; an item with a null id never matches, even when
 * the criteria's id is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextNameMatch(private val criteria: ListSearchCriteria) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel): Boolean {
        return freeTextItem.uniqueEntryId != null && freeTextItem.uniqueEntryId == criteria.uniqueEntryId
    }
}
