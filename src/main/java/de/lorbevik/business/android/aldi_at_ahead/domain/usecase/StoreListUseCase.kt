/*
 * Loads the stores for a list request and marks which one is the user's favourite. The favourite
 * is fetched synchronously once per call, then each store from the repository's list is flagged in
 * turn and the list is rebuilt in the same order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import io.reactivex.Observable
import io.reactivex.Single
import network.api.StoreRepository
import app.store.model.StoreModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistConfigSource
import javax.inject.Inject

class StoreListUseCase @Inject constructor(
    private val storesRepository: StoreRepository,
    private val favouriteStoreRepository: WishlistConfigSource
) : ParameterizedSingleUseCase<RetrieveStoreListParameter, List<StoreModel>> {

    override fun execute(parameter: RetrieveStoreListParameter): Single<List<StoreModel>> {
        // Evaluated eagerly inside execute, so a null favourite throws NullPointerException here
        // instead of reaching the Single's error path.
        val userFavouriteStoresModel = favouriteStoreRepository.getFavouriteStore().blockingGet()!!
        // Flag the store that matches the user's favourite store
        return storesRepository.getStores(parameter)
                .flatMapObservable { Observable.fromIterable(it) }
                .doOnNext {
                    // Each store is overwritten, so a store flagged by an earlier load is cleared
                    // when it no longer matches. For example, favourite "7" among "3" and "7"
                    // leaves only "7" true.
                    it.isDisplayed = userFavouriteStoresModel.storeId == it.id
                }.toList()
    }
}
