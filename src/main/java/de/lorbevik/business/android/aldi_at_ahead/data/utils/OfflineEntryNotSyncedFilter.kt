/*
 * Keeps product entries that are not crossed out and drops crossed-out ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.ProductEntryModel

internal object OfflineEntryNotSyncedFilter : (ProductEntryModel) -> Boolean {
    override inline operator fun invoke(entry: ProductEntryModel) = !entry.isCrossedOut
}
