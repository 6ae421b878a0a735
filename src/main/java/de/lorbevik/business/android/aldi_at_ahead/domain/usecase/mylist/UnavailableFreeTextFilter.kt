/*
 * Predicate that is true when a free text item has its updated flag or its value-updated flag set.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

internal object UnavailableFreeTextFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(freeTextItem: MyListFreeTextItemModel): Boolean = freeTextItem.isUpdated || freeTextItem.isValueUpdated
}
