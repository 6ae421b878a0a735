/*
 * Passes only free text entries that are not crossed out; crossed-out ones are dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextEntryEntity

internal object FreeTextEntryNotFlaggedFilter : (FreeTextEntryEntity) -> Boolean {
    override inline operator fun invoke(entry: FreeTextEntryEntity) = !entry.isCrossedOut
}
