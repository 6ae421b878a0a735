/*
 * Narrows all stores by an optional stock condition and by required services, then flags the
 * favourite store as displayed. The favourite store is fetched blocking when execute starts, and
 * the stock filter also blocks to load stores.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.catalog.StoreStockModel
import app.consent.UserFavouriteStoreModel
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import network.api.StoreRepository
import app.store.model.StoreModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistConfigSource

class GetFilteredStoresUseCase @Inject constructor(
    private val storesRepository: StoreRepository,
    private val favouriteStoreRepository: WishlistConfigSource
) : ParameterizedSingleUseCase<MutableList<String>, List<StoreModel>> {

    /**
     * Keeps stores whose stock status is ON_SALE or LOW_IN_STOCK, wrapped in an already completed
     * Single.
     */
    private fun filterOnSaleToList(list: List<StoreModel>): Single<List<StoreModel>> {
        return Single.just(
            list.filter {
                it.storeStockModel.stockLevelStatus == StoreStockModel.StockLevel.ON_SALE ||
                    it.storeStockModel.stockLevelStatus == StoreStockModel.StockLevel.LOW_IN_STOCK
            }.toList()
        )
    }

    override fun execute(filters: MutableList<String>): Single<List<StoreModel>> {
        // If the favourite store result is not a UserFavouriteStoreModel, this cast throws before
        // any store is loaded.
        val currentStore = favouriteStoreRepository.getFavouriteStore().blockingGet() as UserFavouriteStoreModel

        var resultAfterFilter = storesRepository.getAllStores()
        // "InStock" is handled by the stock filter and removed before matching store services
        if (filters.contains("InStock")) {
            resultAfterFilter = filterOnSaleToList(resultAfterFilter.blockingGet())
            // The caller's list is changed here. For example, ["InStock", "Parking"] becomes
            // ["Parking"], so only stock-matching stores offering Parking remain. An empty list
            // keeps every store, because containsAll of nothing is true.
            filters.remove("InStock")
        }

        return resultAfterFilter
            .flatMapObservable { stores ->
                Observable.fromIterable(stores)
                    .filter {
                        it.services.containsAll(filters)
                    }
            }
            .doOnNext { it.isDisplayed = (it.id == currentStore.storeId) }
            .toList()
    }
}
