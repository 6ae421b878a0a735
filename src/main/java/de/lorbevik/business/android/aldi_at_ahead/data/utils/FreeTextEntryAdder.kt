/*
 * Appends one free text item model per entity to a list that the caller passes in and keeps,
 * copying the entity's added date, text, entry, crossed-out state and unique id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel
import app.wishlist.data2.FreeTextEntryEntity

internal class FreeTextEntryAdder(private val freeTextItems: MutableList<MyListFreeTextItemModel>) : (FreeTextEntryEntity) -> Unit {
    override operator fun invoke(entryEntity: FreeTextEntryEntity) {
        // There is no duplicate check, so invoking twice with the same entity adds two items.
        freeTextItems.add(
                MyListFreeTextItemModel(
                        entryEntity.freeTextAddedDate,
                        entryEntity.freeText,
                        entryEntity.entry,
                        entryEntity.isCrossedOut,
                        entryEntity.uniqueEntryId,
                        false,
                        false,
                        false,
                        false
                )
        )
    }
}
