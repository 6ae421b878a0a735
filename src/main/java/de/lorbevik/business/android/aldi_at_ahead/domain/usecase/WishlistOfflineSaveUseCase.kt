package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import app.wishlist.data.WishlistRepository
import javax.inject.Inject
import app.usecase3.ParameterizedCompletableUseCase

class WishlistOfflineSaveUseCase @Inject constructor(
    private val favouriteRepository: WishlistRepository,
    private val myListItemCounter: MyListItemCounter
) : ParameterizedCompletableUseCase<WishListItems> {

    /**
     * Delegates to addWishlistItem; completion and errors are those of the repository. A saved list
     * sets the count of its open entries, which the guest limit (GuestWishlistCounterUseCase) reads.
     */
    override fun executeWith(wishlistOfflineModel: WishListItems) = favouriteRepository.addWishlistItem(wishlistOfflineModel)
        .doOnComplete { myListItemCounter.setCount(wishlistOfflineModel.entries.count { !it.isCrossedOut }) }

}
