/*
 * Keeps product items with a non-null product whose code equals the criteria's productCode
 * exactly, with case counting.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductCodeMatchFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Boolean) {
  /**
   * The explicit null check keeps items with no product from matching when productCode is null.
   */
  override fun invoke(listProductItemModel: MyListProductItemModel): Boolean =
    listProductItemModel.product != null &&
        listProductItemModel.product?.code == listSearchCriteria.productCode
}
