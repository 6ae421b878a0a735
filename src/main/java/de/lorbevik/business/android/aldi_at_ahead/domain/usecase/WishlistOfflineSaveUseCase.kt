package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import app.wishlist.data.WishlistRepository
import javax.inject.Inject
import app.usecase3.ParameterizedCompletableUseCase

class WishlistOfflineSaveUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository
) : ParameterizedCompletableUseCase<WishListItems> {

    /**
     * Delegates straight to addWishlistItem; completion and errors are those of the repository.
     */
    override fun executeWith(wishlistOfflineModel: WishListItems) = favouriteRepository.addWishlistItem(wishlistOfflineModel)

}
