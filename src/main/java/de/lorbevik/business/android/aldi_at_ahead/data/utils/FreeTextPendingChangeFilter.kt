/*
 * Passes a free text item if any of its added, updated, value-updated or deleted flags is set;
 * when all four are false, it is dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object FreeTextPendingChangeFilter : (MyListFreeTextItemModel) -> Boolean {
    override operator fun invoke(freeTextItem: MyListFreeTextItemModel) =
            freeTextItem.isAdded || freeTextItem.isUpdated || freeTextItem.isValueUpdated || freeTextItem.isDeleted
}
