/*
 * Predicate that reads a product item's updated flag and nothing else.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListProductItemModel

internal object SavedFlagSelector : (MyListProductItemModel) -> Boolean {
    override fun invoke(productItem: MyListProductItemModel): Boolean = productItem.isUpdated
}
