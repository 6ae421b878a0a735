/*
 * Writes the given name into a free text item's text and sets its added flag, changing the item in
 * place.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

internal class FreeTextSetNameAndFlag(private val name: String) : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) {
        freeTextItem.freeText = name
        freeTextItem.isAdded = true
    }
}
