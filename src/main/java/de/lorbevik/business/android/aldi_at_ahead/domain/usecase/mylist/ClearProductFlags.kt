/*
 * Clears a product item's crossed-out and updated flags in place; other fields stay unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

internal object ClearProductFlags : (MyListProductItemModel) -> Unit {
    override fun invoke(productItem: MyListProductItemModel) {
        productItem.isCrossedOut = false
        productItem.isUpdated = false
    }
}
