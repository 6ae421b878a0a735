/*
 * Passes a product item if its added, updated or deleted flag is set; otherwise it is dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ProductPendingChangeFilter : (MyListProductItemModel) -> Boolean {
    override inline operator fun invoke(productItem: MyListProductItemModel) =
            productItem.isAdded || productItem.isUpdated || productItem.isDeleted
}
