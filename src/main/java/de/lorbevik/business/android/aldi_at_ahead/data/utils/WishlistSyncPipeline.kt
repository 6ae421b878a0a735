/*
 * Fills a WishlistContents with the entries of a free-text wishlist. The stored wishlists are
 * filtered to the FREETEXT type and the first id is taken. The repository then loads that list for
 * the user id, and its entries are written into the given contents, which is emitted once.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.ObservableSource
import io.reactivex.Single
import app.wishlist.data2.FreeTextWishlist

class WishlistSyncPipeline(
    private val userWishlistEntities: List<FreeTextWishlist>,
    private val repository: WishlistRepository,
    private val userId: String
) :
    (WishlistContents) -> ObservableSource<out WishlistContents> {

    /**
     * Any error before onErrorResumeNext, not just an empty result, leads to creating a wishlist.
     * Later errors, such as a failed load, reach the subscriber.
     */
    override fun invoke(myListUserResponseModel: WishlistContents): ObservableSource<out WishlistContents> {
        // Uses the first FREETEXT wishlist id, or creates one when none exists
        return Single.just(userWishlistEntities)
            .flatMapObservable(FreeTextListToEntries)
            .filter(FreeTextWishlistFilter)
            .map(FreeTextEntityNameOrEmpty)
            .firstOrError()
            .onErrorResumeNext(repository.createWishlist(userId, "FREETEXT"))
            .flatMap(
                FreeTextRequestFunction(
                    repository,
                    userId
                )
            ).flatMap(FreeTextEntriesFetcher)
            .toObservable()
            .flatMap(FreeTextEntriesApplier(myListUserResponseModel))
    }
}
