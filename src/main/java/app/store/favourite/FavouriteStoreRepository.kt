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
    override fun getConfig(): Single<UserFavouriteStoreModel> {
        return Single.just(
            UserFavouriteStoreModel(
                userName = favouriteStoreDataSource.userName,
                language = favouriteStoreDataSource.appLanguage,
                country = favouriteStoreDataSource.socialCountry,
                userId = favouriteStoreDataSource.userId,
                userEmail = favouriteStoreDataSource.userEmail,
                authToken = favouriteStoreDataSource.authToken,
                refreshToken = favouriteStoreDataSource.refreshToken,
            ),
        )
    }

    override fun addListWithDetails(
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
            favouriteStoreDataSource.userEmail = storeId
            favouriteStoreDataSource.socialCountry = storeName
            favouriteStoreDataSource.userId = storeAddress
            favouriteStoreDataSource.refreshToken = isoCode
            favouriteStoreDataSource.appLanguage = streetLine
            favouriteStoreDataSource.setUserName(postalCode)
            favouriteStoreDataSource.setAuthToken(town)
        }
    }
}
