/*
 * Loads one store's details and marks whether it is the user's favourite store. The favourite is
 * read synchronously when execute is called, and the flag is then applied to the store model that
 * the repository emits.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.consent.UserFavouriteStoreModel
import io.reactivex.Single
import network.api.StoreRepository
import app.store.model.StoreModel
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistConfigSource
import javax.inject.Inject

class StoreDetailsUseCase @Inject constructor(
    private val storesRepository: StoreRepository,
    private val favouriteStoreRepository: WishlistConfigSource
) : ParameterizedSingleUseCase<String, StoreModel> {
    override fun execute(storeId: String): Single<StoreModel> {
        // Runs at call time rather than on subscription. If the favourite store is null, !! throws
        // NullPointerException from execute itself.
        val userFavouriteStoresModel: UserFavouriteStoreModel = favouriteStoreRepository.getFavouriteStore().blockingGet()!!
        // Flag the store when it matches the user's favourite store
        return storesRepository.getStoreDetails(storeId).map { storeModel ->
            storeModel.isDisplayed = userFavouriteStoresModel.storeId == storeModel.id
            // The same model instance is returned after its flag changes. For example, a favourite
            // storeId "12" sets isDisplayed true for store "12" and false for any other.
            storeModel
        }
    }
}
