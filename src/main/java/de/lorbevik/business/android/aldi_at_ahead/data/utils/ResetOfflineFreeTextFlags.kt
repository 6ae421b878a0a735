/*
 * Clears both isValueUpdated and isUpdated on a free-text item in place. Afterwards
 * FreeTextSelectedOrAvailableFilter returns false for that item.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object ResetOfflineFreeTextFlags : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(offlineFreeTextItem: MyListFreeTextItemModel) {
        offlineFreeTextItem.isValueUpdated = false;
        offlineFreeTextItem.isUpdated = false
    }
}
