/*
 * Deletes one entry from a wishlist through the remote data source, then updates the stored
 * wishlist for the item's type. The request names the user, the parent wishlist by entry.id and
 * the entry by its uniqueEntryId. The wishlist, user and item are fixed at construction, while the
 * entry comes from each invoke call.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import app.wishlist.data2.WishlistDetails
import app.wishlist.data2.WishlistEntryEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListAPIRequestModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.CompletableSource

internal class DeleteEntryFunction(
    private val entry: WishlistDetails,
    private val repo: WishlistRepository,
    private val userId: String,
    private val item: WishlistItem,
) : Function1<WishlistEntryEntity, CompletableSource> {
    /**
     * The update source is built here but subscribed only after the delete completes. A failed
     * delete therefore leaves the stored wishlist untouched.
     */
    override fun invoke(entity: WishlistEntryEntity): CompletableSource =
        repo.wishlistDataSource.deleteMyListEntry(
            UpdateMyListAPIRequestModel(
                userId = userId,
                wishListRequestModelList = mutableListOf<UpdateMyListWishListModel>().apply {
                    // This inner list always holds exactly one request, so the takeIf check always
                    // passes and the outer list always ends up with one model.
                    mutableListOf<WishlistEntryRequest>().apply {
                        add(
                            WishlistEntryRequest(
                                entity.uniqueEntryId
                            )
                        )
                    }.takeIf { it.isNotEmpty() }?.let {
                        // This add targets the outer list, because let keeps the outer apply
                        // receiver. The model pairs the wishlist id with the one-element entry
                        // request list.
                        add(
                            UpdateMyListWishListModel(
                                entry.id, null, it
                            )
                        )
                    }
                }
            )
        ).andThen(
            repo.updateWishlistEntry(item.type, entry.id, WishlistRequest(userId))
        )
}
