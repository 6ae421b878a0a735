/*
 * Predicate that keeps a free text item whose entry equals the search criteria's entry, using ==
 * equality.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextIdFilter(private val criteria: ListSearchCriteria) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel): Boolean = freeTextItem.entry == criteria.entry
}
