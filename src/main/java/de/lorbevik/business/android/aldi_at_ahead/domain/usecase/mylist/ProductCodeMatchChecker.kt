/*
 * Checks that a product item has a product whose code equals the criteria's productCode exactly,
 * with case counting.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductCodeMatchChecker(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Boolean) {
  /**
   * Without the null check, a missing product would match a null productCode.
   */
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean =
    listProductItemModel.product != null && listProductItemModel.product?.code == listSearchCriteria.productCode
}
