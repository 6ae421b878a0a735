package app.account

import app.consent.UserFavouriteStoreModel
import app.usecase3.SingleUseCase
import app.wishlist.data.WishlistConfigSource
import io.reactivex.Single
import javax.inject.Inject

/**
 * Loads the customer's favourite store as the store source keeps it.
 */
class GetUserFavouriteStoreUseCase @Inject constructor(
    private val favouriteStoreRepository: WishlistConfigSource
) : SingleUseCase<UserFavouriteStoreModel> {

    override fun execute(): Single<UserFavouriteStoreModel> = favouriteStoreRepository.getFavouriteStore()
}
