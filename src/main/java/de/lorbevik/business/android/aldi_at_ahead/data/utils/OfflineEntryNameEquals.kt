/*
 * Predicate that keeps product entries whose getType() exactly equals the given value,
 * case-sensitive.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.ProductEntryModel

internal class OfflineEntryNameEquals(private val value: String) : (ProductEntryModel) -> Boolean {
    override fun invoke(entry: ProductEntryModel): Boolean {
        return (entry.getType() == value)
    }
}
