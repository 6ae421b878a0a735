/*
 * Finds the user's wishlist of one type and loads its details, creating a wishlist of that type
 * first when none exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistDetails
import io.reactivex.Single
import io.reactivex.SingleSource

internal class WishlistIdResolver(
    private val repository: WishlistRepository,
    private val userId: String,
    private val wishlistType: String
) : (List<FreeTextWishlist>) -> SingleSource<out WishlistDetails> {
    /**
     * Keeps the first list element whose type matches case-insensitively and takes its id; with no
     * match, firstOrError fails with NoSuchElementException and onErrorResumeNext uses the id
     * emitted by createWishlistStatic, which WishlistIdCreator then loads; e.g. type "product"
     * matches an entity typed "PRODUCT".
     */
    override fun invoke(userWishlistEntities: List<FreeTextWishlist>): SingleSource<out WishlistDetails> {
        return Single.just(userWishlistEntities)
            .flatMapObservable(EntityListFlattener)
            .filter(WishlistNameFilter(wishlistType))
            .map(WishlistIdOrEmpty)
            .firstOrError()
            // no wishlist of this type yet: create one
            .onErrorResumeNext(repository.createWishlistStatic(userId, wishlistType))
            .flatMap(WishlistIdCreator(repository, wishlistType, userId))
    }
}
