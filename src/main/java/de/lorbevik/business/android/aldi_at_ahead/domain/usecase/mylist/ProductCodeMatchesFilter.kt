/*
 * Predicate for product items: it requires a product and a code exactly equal to the criteria's
 * productCode, with case counting.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

class ProductCodeMatchesFilter(private val listSearchCriteria: ListSearchCriteria) :
  (MyListProductItemModel) -> (Boolean) {
  override fun invoke(listProductItemModel: MyListProductItemModel):
      Boolean =
    listProductItemModel.product != null &&
        listProductItemModel.product?.code == listSearchCriteria.productCode
}
