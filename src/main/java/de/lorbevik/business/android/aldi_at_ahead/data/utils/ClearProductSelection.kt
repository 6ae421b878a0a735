/*
 * Clears the deleted flag on a product item in place. An item whose isDeleted is already false is
 * left untouched.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

internal object ClearProductSelection : (MyListProductItemModel) -> Unit {
    override fun invoke(myListProductItemModel: MyListProductItemModel) {
        if (myListProductItemModel.isDeleted) {
            myListProductItemModel.isDeleted = false;
        }
    }
}
