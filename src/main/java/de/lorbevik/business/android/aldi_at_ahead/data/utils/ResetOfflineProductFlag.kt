/*
 * Clears isUpdated on a product item in place. Afterwards ProductItemFlaggedFilter returns false
 * for that item.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ResetOfflineProductFlag : (MyListProductItemModel) -> Unit {
    override fun invoke(offlineProduct: MyListProductItemModel) {
        offlineProduct.isUpdated = false
    }
}
