/*
 * Passes a list sync request to the repository's createWishlist after making sure the request
 * carries a user id.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import io.reactivex.Completable
import javax.inject.Inject
import app.data.source.UserSession
import app.usecase3.ParameterizedCompletableUseCase
import app.wishlist.data.WishlistRepository

/*
 * use case layer
 * - a part of clean architecture
 * */
class MergeMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val authDataSource: UserSession
) :
    ParameterizedCompletableUseCase<MyListSyncRequest> {
    override fun executeWith(mergeMyListRequestModel: MyListSyncRequest): Completable {
        // The fallback id comes from the current session and is the empty string when there is no
        // session.
        val defaultUserId: String =
            authDataSource.session?.let { ValueUtils.firstNonNull(it.userId, "") } ?: ""
        // The request is changed in place. A null or empty userId is replaced by the fallback, so
        // "" with session user "u1" becomes "u1", while a non-empty id is kept.
        mergeMyListRequestModel.userId = if (mergeMyListRequestModel.userId?.isNotEmpty() == true) {
            mergeMyListRequestModel.userId
        } else {
            defaultUserId
        }
        return repository.createWishlist(mergeMyListRequestModel)
    }
}
