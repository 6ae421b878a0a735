/*
 * Exact product code predicate; an item without a product gives a null code, which matches only
 * when the criteria's code is null too.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import model.ListSearchCriteria
import app.mylist.model.MyListProductItemModel

internal class ProductCodeFilter(private val criteria: ListSearchCriteria) : (MyListProductItemModel) -> Boolean {
    override fun invoke(myListProductItemModel: MyListProductItemModel): Boolean {
        return myListProductItemModel.product?.code == criteria.productCode
    }
}
