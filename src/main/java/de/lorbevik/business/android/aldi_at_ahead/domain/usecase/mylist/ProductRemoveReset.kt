/*
 * Marks a product item as deleted in place: it clears the updated flag, stamps the current time as
 * the added date and unsaves the product if one is present.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper
import app.mylist.model.MyListProductItemModel

internal object ProductRemoveReset : (MyListProductItemModel) -> Unit {
    override fun invoke(productItem: MyListProductItemModel) {
        productItem.isUpdated = false
        productItem.isDeleted = true
        productItem.addedDate = OpeningHoursDateHelper.getCurrentTimestamp()
        productItem.product?.isSaved = false
    }
}
