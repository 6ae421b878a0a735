/*
 * Sets an item's isAdded flag to false in place; its other flags are untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object FreeTextFlagClearer : (MyListFreeTextItemModel) -> Unit {
    override inline operator fun invoke(item: MyListFreeTextItemModel) = item.run { isAdded = false }
}
