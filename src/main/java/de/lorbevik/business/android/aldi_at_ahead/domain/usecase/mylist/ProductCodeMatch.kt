/*
 * Matches a product item by exact, case-sensitive product code and rejects items that have no
 * product before comparing.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

internal class ProductCodeMatch(private val criteria: ListSearchCriteria) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean =
        productItem.product != null && productItem.product?.code == criteria.productCode
}
