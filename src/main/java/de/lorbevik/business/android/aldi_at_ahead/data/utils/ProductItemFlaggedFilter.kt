/*
 * Returns the isUpdated flag as it stands, so only updated product items pass a filter that uses
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ProductItemFlaggedFilter : (MyListProductItemModel) -> Boolean {
    override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean {
        return myListProductItemModel.isUpdated
    }
}
