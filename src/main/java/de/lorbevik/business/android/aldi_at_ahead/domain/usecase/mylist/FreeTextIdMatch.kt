/*
 * Predicate that is true when a free text item's entry equals the entry in the given search
 * criteria, using == equality.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextIdMatch(private val criteria: ListSearchCriteria) : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean {
        return myListFreeTextItemModel.entry == criteria.entry
    }
}
