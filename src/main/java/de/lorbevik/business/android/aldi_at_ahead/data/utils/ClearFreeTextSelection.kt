/*
 * Clears the deleted flag on a free-text item in place. An item whose isDeleted is already false
 * is left untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object ClearFreeTextSelection : (MyListFreeTextItemModel) -> Unit {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel) {
        if (myListFreeTextItemModel.isDeleted) {
            myListFreeTextItemModel.isDeleted = false
        }
    }
}
