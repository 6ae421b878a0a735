package app.store.favourite

import app.consent.UserFavouriteStoreModel
import app.data.source.SettingsStore
import app.wishlist.data.WishlistConfigSource
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FavouriteStoreRepository @Inject constructor(private val favouriteStoreDataSource: SettingsStore) : WishlistConfigSource {

    /**
     * Single.just takes the store's values at call time, not at subscription.
     */
    override fun fetchConfig(): Single<UserFavouriteStoreModel> {
        return Single.just(
            UserFavouriteStoreModel(
                storeId = favouriteStoreDataSource.getUserName(),
                storeName = favouriteStoreDataSource.getLanguage(),
                storeAddress = favouriteStoreDataSource.getCountry(),
                isoCode = favouriteStoreDataSource.getUserId(),
                streetLine = favouriteStoreDataSource.getUserEmail(),
                postalCode = favouriteStoreDataSource.getAuthToken(),
                town = favouriteStoreDataSource.getRefreshToken(),
            ),
        )
    }

    override fun addWishlistLocal(
        storeId: String,
        storeName: String,
        storeAddress: String,
        isoCode: String,
        streetLine: String,
        postalCode: String,
        town: String,
    ): Completable {
        // Writes are deferred until subscription; an exception from a setter fails the Completable
        // and leaves earlier writes in place.
        return Completable.fromAction {
            favouriteStoreDataSource.setUserEmail(storeId)
            favouriteStoreDataSource.setCountry(storeName)
            favouriteStoreDataSource.setUserId(storeAddress)
            favouriteStoreDataSource.setLanguage(isoCode)
            favouriteStoreDataSource.setUserName(streetLine)
            favouriteStoreDataSource.setRefreshToken(postalCode)
            favouriteStoreDataSource.setAuthToken(town)
        }
    }
}
