package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.CreateWishlistResponseEntity

/**
 * Returns the id from a given [CreateWishlistResponseEntity].
 *
 * [CreateWishlistResponseEntity] -> [CreateWishlistResponseEntity.wishlistId]
 *
 * @see CreateWishlistResponseEntity.wishlistId
 */
internal object CreateWishlistIdMapper : (CreateWishlistResponseEntity) -> String  {
    /**
     * Keeps only wishlistId from the create response, so later steps see just the id.
     */
    override fun invoke(entity: CreateWishlistResponseEntity): String {
        return entity.wishlistId
    }
}
