/*
 * Passes only product items whose isAdded flag is true.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ProductFlaggedFilter : (MyListProductItemModel) -> Boolean {
    override inline operator fun invoke(item: MyListProductItemModel) = item.isAdded
}
