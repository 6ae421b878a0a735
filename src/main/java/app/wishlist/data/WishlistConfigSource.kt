/*
 * Saves and reads the user's favourite store as RxJava types. Saving completes or fails without a
 * value, and reading emits one UserFavouriteStoreModel.
 */
package app.wishlist.data

import app.consent.UserFavouriteStoreModel
import io.reactivex.Completable
import io.reactivex.Single

interface WishlistConfigSource {
    @Suppress("LongParameterList")
    fun saveFavouriteStore(
        storeId: String,
        storeName: String,
        storeAddress: String,
        isoCode: String,
        streetLine: String,
        postalCode: String,
        town: String
    ): Completable

    fun getFavouriteStore(): Single<UserFavouriteStoreModel>
}
