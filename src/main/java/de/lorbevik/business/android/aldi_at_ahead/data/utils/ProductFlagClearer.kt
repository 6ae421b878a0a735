/*
 * Sets a product item's isAdded flag to false in place, leaving its other flags unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ProductFlagClearer : (MyListProductItemModel) -> Unit {
    override inline operator fun invoke(item: MyListProductItemModel) = item.run { isAdded = false }
}
