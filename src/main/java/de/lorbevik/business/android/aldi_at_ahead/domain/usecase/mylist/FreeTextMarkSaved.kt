/*
 * Replaces a free text item's text with the given string and sets its value-updated flag, changing
 * the item in place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextMarkSaved(private val text: String) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) {
        freeTextItem.freeText = text
        freeTextItem.isValueUpdated = true
    }
}
