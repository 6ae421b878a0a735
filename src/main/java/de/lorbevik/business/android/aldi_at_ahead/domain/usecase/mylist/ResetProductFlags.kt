/*
 * Clears a product item's updated, crossed-out and deleted flags in place, leaving it with none of
 * these marks set.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

internal object ResetProductFlags : (MyListProductItemModel) -> Unit {
    override fun invoke(productItem: MyListProductItemModel) {
        productItem.isUpdated = false
        productItem.isCrossedOut = false
        productItem.isDeleted = false
    }
}
