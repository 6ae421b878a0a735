/*
 * Passes only free text items whose isAdded flag is true; all others are filtered out.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object FreeTextFlaggedFilter : (MyListFreeTextItemModel) -> Boolean {
    override inline operator fun invoke(item: MyListFreeTextItemModel) = item.isAdded
}
