/*
 * Keeps free-text items that are not crossed out by returning the negation of isCrossedOut.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object FreeTextItemNotFlaggedFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean {
        return !myListFreeTextItemModel.isCrossedOut
    }
}
