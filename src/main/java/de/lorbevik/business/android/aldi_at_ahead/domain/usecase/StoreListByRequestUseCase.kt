/*
 * Fetches the stores matching a stock-check query and flags the user's favourite store among them.
 * The favourite is resolved once, synchronously, before the request. The list is then split into
 * single stores, each is flagged, and the stores are collected back into a list in their original
 * order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import io.reactivex.Observable
import io.reactivex.Single
import network.api.StoreRepository
import app.store.model.StoreModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistConfigSource
import javax.inject.Inject

class StoreListByRequestUseCase @Inject constructor(
    private val storesRepository: StoreRepository,
    private val favouriteStoreRepository: WishlistConfigSource
) : ParameterizedSingleUseCase<RetrieveStockCheckStoreListParameter, List<StoreModel>> {

    override fun execute(parameter: RetrieveStockCheckStoreListParameter): Single<List<StoreModel>> {
        // Read when execute is called, not on subscription. A null favourite makes !! throw
        // NullPointerException from execute.
        val userFavouriteStoresModel = favouriteStoreRepository.getFavouriteStore().blockingGet()!!
        // Flag the store that matches the user's favourite store
        return storesRepository.getStoresByQuery(parameter)
                .flatMapObservable { Observable.fromIterable(it) }
                .doOnNext {
                    // Every store is set, not only the match. With favourite "12" and stores "10",
                    // "12", "15", only "12" becomes true, and "10" and "15" are reset to false.
                    it.isDisplayed = userFavouriteStoresModel.storeId == it.id
                }.toList()
    }
}
