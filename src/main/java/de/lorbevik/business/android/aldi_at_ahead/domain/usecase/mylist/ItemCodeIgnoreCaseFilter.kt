/*
 * Case-insensitive product code predicate; an item whose product is null yields a null code, so it
 * never matches.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

internal class ItemCodeIgnoreCaseFilter(private val productCode: String) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean = productItem.product?.code.equals(productCode, ignoreCase = true)
}
