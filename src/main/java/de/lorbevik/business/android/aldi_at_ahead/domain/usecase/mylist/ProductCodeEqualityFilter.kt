/*
 * Keeps product items whose product is non-null and whose code exactly equals the criteria's
 * productCode, with case counting.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductCodeEqualityFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Boolean) {
  /**
   * The null check stops an item with no product from matching when productCode is null.
   */
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean =
    listProductItemModel.product != null && listProductItemModel.product?.code == listSearchCriteria.productCode
}
