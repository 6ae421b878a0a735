/*
 * Keeps a favourite store as seven separate strings in a SettingsStore. getFavouriteStore reads
 * all seven into one model, and saveFavouriteStore writes them back in turn.
 */
package app.store.favourite

import app.consent.UserFavouriteStoreModel
import app.data.source.SettingsStore
import app.wishlist.data.WishlistConfigSource
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class FavouriteStoreRepository @Inject constructor(private val favouriteStoreDataSource: SettingsStore) : WishlistConfigSource {

    override fun getFavouriteStore(): Single<UserFavouriteStoreModel> {
        // Single.just reads the values when this method is called, not on subscription, so a
        // Single built before a save still emits the old store.
        return Single.just(
            UserFavouriteStoreModel(
                storeId = favouriteStoreDataSource.getStoreId(),
                storeName = favouriteStoreDataSource.getStoreName(),
                storeAddress = favouriteStoreDataSource.getStoreAddress(),
                isoCode = favouriteStoreDataSource.getIsoCode(),
                streetLine = favouriteStoreDataSource.getStreetLine(),
                postalCode = favouriteStoreDataSource.getPostalCode(),
                town = favouriteStoreDataSource.getTown(),
            ),
        )
    }

    override fun saveFavouriteStore(
        storeId: String,
        storeName: String,
        storeAddress: String,
        isoCode: String,
        streetLine: String,
        postalCode: String,
        town: String,
    ): Completable {
        // fromAction defers the writes until subscription, so nothing is saved unless the
        // Completable is subscribed. If one setter throws, the ones after it do not run and the
        // error goes to the subscriber.
        return Completable.fromAction {
            favouriteStoreDataSource.setStoreId(storeId)
            favouriteStoreDataSource.setStoreName(storeName)
            favouriteStoreDataSource.setStoreAddress(storeAddress)
            favouriteStoreDataSource.setIsoCode(isoCode)
            favouriteStoreDataSource.setStreetLine(streetLine)
            favouriteStoreDataSource.setPostalCode(postalCode)
            favouriteStoreDataSource.setTown(town)
        }
    }
}
