package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase
import io.reactivex.Single
import javax.inject.Inject
import app.mylist.model.ProductEntryModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository

class FetchMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val fetchMyListProductsUseCase: FavouriteListUseCase,
    private val myListItemCounter: MyListItemCounter,
) : ParameterizedSingleUseCase<Boolean, List<ProductEntryModel>> {

    override fun execute(param: Boolean): Single<List<ProductEntryModel>> {
        return loadMyList(param)
    }
    /**
     * Free-text entries come first, then favourites. Either source failing becomes an empty list,
     * so the other's entries are still returned. For example, 2 entries plus 3 favourites gives 5.
     * The loaded list sets the count of its open entries, which the guest limit reads.
     */
    fun loadMyList(refresh : Boolean) = repository
        .getWishlistsByCategory("FREETEXT")
        .onErrorReturnItem(listOf())
        .flatMap { wishListEntryOffLineModels ->
            fetchMyListProductsUseCase.getFavourites(refresh)
                    .onErrorReturnItem(listOf())
                    .flatMap { productList: List<ProductEntryModel> ->
                        Single.just(wishListEntryOffLineModels + productList)
                    }
        }
        .doOnSuccess { entries -> myListItemCounter.setCount(entries.count { !it.isCrossedOut }) }
}
