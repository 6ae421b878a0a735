/*
 * Marks a free text item as deleted in place, clears both its updated and value-updated flags and
 * stamps the current time into its added date.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import app.mylist.model.MyListFreeTextItemModel

internal object ResetFreeTextFlags : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(freeTextItem: MyListFreeTextItemModel) {
        freeTextItem.isValueUpdated = false
        freeTextItem.isUpdated = false
        freeTextItem.isDeleted = true
        freeTextItem.freeTextAddedDate = OpeningHoursDateHelper.getCurrentTimestamp()
    }
}
