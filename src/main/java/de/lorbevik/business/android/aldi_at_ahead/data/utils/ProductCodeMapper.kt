/*
 * Maps a list item to its product's code, or null when the item has no product.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListProductItemModel

object ProductCodeMapper : (MyListProductItemModel) -> String? {

    override fun invoke(myListProductItemModel: MyListProductItemModel): String? {
        return myListProductItemModel.product?.code
    }
}
