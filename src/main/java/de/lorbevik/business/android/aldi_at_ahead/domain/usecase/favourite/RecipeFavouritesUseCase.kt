/*
 * Builds the user's recipe favourites as banner items. getFavouriteItems picks one of three
 * sources: an empty list when the flag is true, a sync of offline list entries followed by the
 * recipe lookup when connected while the repository is offline, or the lookup alone. toBannerItems
 * then turns each ProductItem into a BannerItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite

import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.SyncMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import io.reactivex.Observable
import io.reactivex.Single
import banner.BannerItem
import javax.inject.Inject

class RecipeFavouritesUseCase @Inject constructor(private val favouriteRepository: WishlistRepository,
                                                  private val connectionChecker: ConnectivityMonitor,
                                                  private val mergeOfflineToOnlineMyListItemsUseCase: SyncMyListUseCase,
) : ParameterizedSingleUseCase<Boolean, List<BannerItem>> {

    override fun execute(onlyNeedToFetchSavedItems: Boolean) = getFavouriteItems(onlyNeedToFetchSavedItems)

    fun getFavouriteItems(
        onlyNeedToFetchSavedItems: Boolean
    ): Single<List<BannerItem>> {
        val byListCategory: Single<List<ProductItem>> = when {
            onlyNeedToFetchSavedItems == true -> Single.just(ArrayList())
            // A sync error is replaced by an empty placeholder, so the recipe lookup still runs
            // after a failed merge.
            connectionChecker.isConnected && favouriteRepository.isOffline ->
                mergeOfflineToOnlineMyListItemsUseCase.execute()
                .toSingleDefault(emptyList<Any>())
                .onErrorReturnItem(emptyList<Any>())
                .flatMap {
                    favouriteRepository.getProductSuggestions("RECIPE", true)
                }
            else -> favouriteRepository.getProductSuggestions("RECIPE", true)
        }
        return toBannerItems(byListCategory)
    }

    private fun toBannerItems(favourites: Single<List<ProductItem>>): Single<List<BannerItem>> {
        // Each element must be a BannerItem; one failed cast errors the whole Single instead of
        // skipping that item.
        return favourites
                .flatMapObservable { Observable.fromIterable(it) }
                .map { product -> product as BannerItem }
                .toList()
    }
}
