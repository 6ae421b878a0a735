/*
 * Passes product items that are not crossed out by returning the negation of their isCrossedOut
 * flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ProductItemNotFlaggedFilter : (MyListProductItemModel) -> Boolean {
    override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean {
        return !myListProductItemModel.isCrossedOut
    }
}
