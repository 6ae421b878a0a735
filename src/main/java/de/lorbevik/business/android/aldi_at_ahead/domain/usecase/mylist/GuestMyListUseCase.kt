/*
 * Produces the guest's my-list as FreeTextProduct items by loading offline ProductEntryModel
 * entries and converting each one with the injected mapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import io.reactivex.Single
import io.reactivex.Observable
import javax.inject.Inject
import app.mapper.entity.MyListItemOfflineMapper
import app.mylist.model.FreeTextProduct
import app.mylist.model.ProductEntryModel
import app.usecase3.ParameterizedSingleUseCase

class GuestMyListUseCase @Inject constructor(
    private val getGuestMyListOfflineUseCase: FetchMyListUseCase,
    internal val myListGuestDataMapper: MyListItemOfflineMapper
) : ParameterizedSingleUseCase<Boolean, List<FreeTextProduct>> {
    override fun execute(onlyUnchecked: Boolean): Single<List<FreeTextProduct>> {
        return getMyListItems(onlyUnchecked)
    }

    fun getMyListItems(onlyUnchecked: Boolean): Single<List<FreeTextProduct>> {
        // An error while loading the offline list yields an empty list
        return getGuestMyListOfflineUseCase
            .loadMyList(onlyUnchecked)
            .onErrorReturnItem(emptyList())
            .flatMap { wishListEntryOffLineModels: List<ProductEntryModel> ->
                Observable.just(wishListEntryOffLineModels)
                    .flatMapIterable(WishListToIterable)
                    .map(WishListItemMapper(this@GuestMyListUseCase))
                    .toList()
            }
    }
}
