package de.lorbevik.business.android.aldi_at_ahead.data.utils

import wishlist.UserWishlistEntity
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Creates a [Single] from a given [UserWishlistEntity] {@code wishlist}.
 *
 * [UserWishlistEntity] -> [Single<UserWishlistEntity>]
 *
 * @see Single.just
 */
internal object WishlistToSingle : (UserWishlistEntity) -> SingleSource<out UserWishlistEntity> {
    /**
     * Wraps the entity as is, so every subscriber receives the same instance without a reload.
     */
    override fun invoke(wishlist: UserWishlistEntity): SingleSource<out UserWishlistEntity> {
        return Single.just(wishlist)
    }
}
