/*
 * Identity function that returns a list unchanged as the Iterable that flatMapIterable takes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.ProductEntryModel

internal object WishListToIterable : Function1<List<ProductEntryModel>, Iterable<ProductEntryModel>> {
    override fun invoke(entryOffLineModels: List<ProductEntryModel>) = entryOffLineModels
}
