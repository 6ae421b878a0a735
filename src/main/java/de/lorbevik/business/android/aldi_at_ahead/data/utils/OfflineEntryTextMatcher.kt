package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.ProductEntryModel

/**
 * Filters out offline product entries that do not match the given text.
 *
 * @see ProductEntryModel.type
 */
internal class OfflineEntryTextMatcher(private val text: String) : (ProductEntryModel) -> Boolean {

    override fun invoke(wishListEntryOffLineModel: ProductEntryModel): Boolean {
        // Compares the entry's type, ignoring case, so "milk" matches "MILK".
        return wishListEntryOffLineModel.getType().equals(text, ignoreCase = true)
    }
}
