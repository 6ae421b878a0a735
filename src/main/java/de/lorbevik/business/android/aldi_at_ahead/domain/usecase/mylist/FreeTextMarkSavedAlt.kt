/*
 * Changes a free text item in place: it stores the captured text and sets the value-updated flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextMarkSavedAlt(private val text: String) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) {
        freeTextItem.freeText = text
        freeTextItem.isValueUpdated = true
    }
}
