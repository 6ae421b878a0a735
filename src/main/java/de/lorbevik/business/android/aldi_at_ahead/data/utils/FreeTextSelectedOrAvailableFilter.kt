/*
 * Passes free-text items that have at least one change flag set. It returns false only when
 * isValueUpdated and isUpdated are both false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.mylist.model.MyListFreeTextItemModel

internal object FreeTextSelectedOrAvailableFilter : (MyListFreeTextItemModel) -> Boolean {
    override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Boolean {
        return myListFreeTextItemModel.isValueUpdated || myListFreeTextItemModel.isUpdated
    }
}
