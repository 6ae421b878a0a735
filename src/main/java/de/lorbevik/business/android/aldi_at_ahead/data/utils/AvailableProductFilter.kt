/*
 * Predicate that keeps a list item only when it is neither deleted nor crossed out.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

object AvailableProductFilter : (MyListProductItemModel) -> Boolean {

    override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean {
        return !myListProductItemModel.isDeleted && !myListProductItemModel.isCrossedOut
    }
}
