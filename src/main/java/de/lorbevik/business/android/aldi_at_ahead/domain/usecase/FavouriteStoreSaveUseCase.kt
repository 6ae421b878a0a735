/*
 * Saves a favourite store locally and, when a session exists, also sends its store id to the
 * user's account. andThen makes the local save finish before the remote step.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import app.wishlist.data.WishlistConfigSource
import io.reactivex.Completable
import javax.inject.Inject
import network.api.BasketRepository
import network.api.ShopApi
import app.usecase3.ParameterizedCompletableUseCase

class FavouriteStoreSaveUseCase @Inject constructor(
    private val favouriteStoreRepository: WishlistConfigSource,
    private val userRepository: ShopApi,
    private val authRepository: BasketRepository

) : ParameterizedCompletableUseCase<UpdateFavouriteStoreParameter> {

    /**
     * The andThen argument, including hasSession().blockingGet(), is built when executeWith is
     * called, so the session is checked on the caller's thread before the local save starts.
     */
    override fun executeWith(store: UpdateFavouriteStoreParameter) =
        favouriteStoreRepository.saveFavouriteStore(
            store.storeId,
            store.storeName,
            store.storeAddress,
            store.isoCode,
            store.streetLine,
            store.postalCode,
            store.town
        )
            .andThen(if (authRepository.hasSession().blockingGet()) {
                // A failure in getAuthInfo or updateFavouriteStore fails the whole Completable,
                // even though the local save has already completed.
                authRepository.getAuthInfo().flatMapCompletable {
                    userRepository.updateFavouriteStore(
                        it.id,
                        store.storeId
                    )
                }
            } else Completable.complete())
}
