/*
 * Converts one offline ProductEntryModel to a FreeTextProduct by delegating to the mapper held by
 * the given GuestMyListUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.FreeTextProduct
import app.mylist.model.ProductEntryModel

internal class WishListItemMapper(private val outer: GuestMyListUseCase) : (ProductEntryModel) -> FreeTextProduct {
    override fun invoke(myListItemOffLineModel: ProductEntryModel): FreeTextProduct {
        return outer.myListGuestDataMapper.map(myListItemOffLineModel)
    }
}
