/*
 * Fetches one store's stock details for a given product and store, and marks whether that store is
 * the user's favourite. The favourite is read synchronously when execute runs, and the flag is set
 * on the model emitted by the repository.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import app.consent.UserFavouriteStoreModel
import io.reactivex.Single
import network.api.StoreRepository
import app.store.model.StoreModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistConfigSource
import javax.inject.Inject

class StoreStockDetailsUseCase @Inject constructor(
    private val storesRepository: StoreRepository,
    private val favouriteStoreRepository: WishlistConfigSource
) : ParameterizedSingleUseCase<RetrieveStockCheckStoreDetailsParameter, StoreModel> {

    override fun execute(parameter: RetrieveStockCheckStoreDetailsParameter): Single<StoreModel> {
        // Blocks at call time. If the favourite is null, !! throws NullPointerException before any
        // stock request is built.
        val userFavouriteStoresModel: UserFavouriteStoreModel = favouriteStoreRepository.getFavouriteStore().blockingGet()!!
        // Flag the store when it matches the user's favourite store
        return storesRepository.getStoreStockDetails(parameter.productId, parameter.storeId)
                .map { storeModel ->
                    storeModel.isDisplayed = userFavouriteStoresModel.storeId == storeModel.id
                    // The mutated model itself is emitted. For example, a stock check for store
                    // "12" with favourite "12" yields isDisplayed true, and with favourite "9" it
                    // yields false.
                    storeModel
                }
    }
}
