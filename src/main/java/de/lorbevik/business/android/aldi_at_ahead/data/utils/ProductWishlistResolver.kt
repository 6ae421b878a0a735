/*
 * Builds the product part of the wishlist contents by finding the user's product wishlist or
 * creating one, reading its entries and handing the filled contents to a sync step.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.FreeTextWishlist
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The repository, user id and shared contents object are passed on to the helper steps, and the
 * contents are filled in place.
 */
internal class ProductWishlistResolver(
    private val repository: WishlistRepository,
    private val userId: String,
    private val contents: WishlistContents
) : (List<FreeTextWishlist>) -> SingleSource<out WishlistContents> {
    /**
     * Flattens the lists, keeps the first match of ProductWishlistFilter mapped through
     * WishlistEntityNameOrEmpty, and firstOrError fails when nothing matches, so onErrorResumeNext
     * switches to createWishlistStatic with "PRODUCT"; after the request and entry steps,
     * onErrorReturnItem turns any upstream failure into an empty list, and
     * firstElement().toSingle() fails with NoSuchElementException if the sync pipeline emits
     * nothing.
     */
    override fun invoke(userWishlistEntities: List<FreeTextWishlist>): SingleSource<out WishlistContents> {
        return Single.just(userWishlistEntities)
            .flatMapObservable { Observable.fromIterable(it) }
            .filter(ProductWishlistFilter)
            .map(WishlistEntityNameOrEmpty)
            .firstOrError()
            // no product wishlist yet: create one
            .onErrorResumeNext(repository.createWishlistStatic(userId, "PRODUCT"))
            .flatMap(ProductWishlistRequestFunction(repository, userId))
            .flatMap(WishlistEntityEntriesFetcher)
            .onErrorReturnItem(emptyList())
            .flatMap(WishlistEntriesApplier(contents))
            .toObservable()
            .flatMap(WishlistSyncPipeline(userWishlistEntities, repository, userId))
            .firstElement()
            .toSingle()
    }
}
