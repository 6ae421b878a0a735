/*
 * Exact product code predicate that first requires a product, so an item with no product never
 * matches, not even a null criteria code.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

internal class ProductCodeFilterChecked(private val criteria: ListSearchCriteria) : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean =
        productItem.product != null && productItem.product?.code == criteria.productCode
}
