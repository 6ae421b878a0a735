/*
 * Extracts a product item's entry value as a nullable Int and passes a null entry through
 * unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

internal object ProductIdSelector : (MyListProductItemModel) -> Int? {
    override fun invoke(listProductItemModel: MyListProductItemModel): Int? {
        return listProductItemModel.entry
    }
}
