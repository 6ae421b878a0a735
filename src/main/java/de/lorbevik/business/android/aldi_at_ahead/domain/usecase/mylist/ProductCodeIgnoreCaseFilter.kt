/*
 * Filters product items by product code against a fixed code, ignoring case, so "ab1" matches
 * "AB1".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

class ProductCodeIgnoreCaseFilter(private val productCode: String) :
    (MyListProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean {
    // An item whose product is null yields false, because productCode is non-null.
    return listProductItemModel.product?.code.equals(productCode, true)
  }
}
