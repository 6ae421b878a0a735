/*
 * True when the item's product code equals the given code ignoring case, so "ab12" matches "AB12";
 * an item with no product never matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

internal class ItemCodeIgnoreCaseMatcher(private val productCode: String) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean = productItem.product?.code.equals(productCode, ignoreCase = true)
}
