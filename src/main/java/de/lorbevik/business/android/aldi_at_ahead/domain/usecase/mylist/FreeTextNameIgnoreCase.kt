/*
 * Predicate matching a free text item whose unique entry id equals the criteria's id ignoring
 * letter case, so "Abc" matches "aBC".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextNameIgnoreCase(private val criteria: ListSearchCriteria) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) = freeTextItem.uniqueEntryId.equals(criteria.uniqueEntryId, ignoreCase = true)
}
