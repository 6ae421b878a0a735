package app.wishlist.data

import app.consent.UserFavouriteStoreModel
import io.reactivex.Completable
import io.reactivex.Single

interface WishlistConfigSource {
    /**
     * All seven arguments are Strings, so the compiler cannot catch swapped positions.
     */
    @Suppress("LongParameterList")
    fun addWishlistLocal(
        itemId: String,
        wishlistName: String,
        wishlistDescription: String,
        freeText: String,
        freeTextAddedDate: String,
        category: String,
        screenType: String
    ): Completable

    fun fetchConfig(): Single<UserFavouriteStoreModel>
}
