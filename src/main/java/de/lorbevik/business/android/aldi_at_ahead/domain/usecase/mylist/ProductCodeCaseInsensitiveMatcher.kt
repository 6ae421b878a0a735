/*
 * Matches product items whose product code equals the given code, ignoring case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

class ProductCodeCaseInsensitiveMatcher(private val productCode: String) :
  (MyListProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean {
    // A null product gives a null code, which never equals the non-null productCode, so the result
    // is false.
    return listProductItemModel.product?.code.equals(productCode, true)
  }
}
