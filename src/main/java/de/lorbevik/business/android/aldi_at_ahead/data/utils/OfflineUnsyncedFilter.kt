package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.ProductEntryModel

/**
 * Filters out offline product entries that are crossed out.
 *
 * @see ProductEntryModel.isCrossedOut
 */
internal object OfflineUnsyncedFilter : (ProductEntryModel) -> Boolean {

    /**
     * Returning true keeps an entry, so crossed-out entries are dropped.
     */
    override fun invoke(wishListEntryOffLineModel: ProductEntryModel): Boolean {
        return !wishListEntryOffLineModel.isCrossedOut
    }
}
