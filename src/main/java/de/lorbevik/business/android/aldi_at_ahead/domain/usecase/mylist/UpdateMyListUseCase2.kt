/*
 * Applies a change to the user's lists based on connectivity. Offline single-item changes go to a
 * local update use case; online changes are split by content type into request bodies and passed
 * to the repository's deleteEntries. When the repository still reports offline state, the sync use
 * case runs first and the same send follows.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.ProductGroup
import app.mylist.model.ProductListingParams
import app.usecase3.ParameterizedCompletableUseCase
import app.wishlist.data.WishlistRepository
import app.wishlist.data2.WishlistDetails
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import javax.inject.Inject

class UpdateMyListUseCase2 @Inject constructor(
    private val repository: WishlistRepository,
    private val updateMyListLoginOfflineDataUseCase: MyListUpdateUseCase,
    private val myListOfflineSyncUpUseCase: SyncMyListUseCase,
    private val connectionChecker: ConnectivityMonitor
) : ParameterizedCompletableUseCase<ProductGroup> {

    /**
     * Branches are checked in order, so being offline with zero or several items falls through to
     * the error branch; for example, two items while offline yields Completable.error.
     */
    override fun executeWith(data: ProductGroup): Completable {
        return when {
            !connectionChecker.isConnected() && data.productItems.size == 1 -> {
                // Offline with a single entry: store the change locally
                val product = data.productItems[0]
                updateMyListLoginOfflineDataUseCase.executeWith(ProductListingParams(
                    product.contentType,
                    product.code,
                    product.label,
                    data.serviceChangeType,
                    product,
                    product.position,
                    product.productId,
                    1,
                    product.isSelected
                ))
            }
            // Sync failures become a string value and are ignored, so the update is sent whether
            // or not sync succeeded, and saveWishlists runs only after sync ends.
            connectionChecker.isConnected() && repository.isOffline -> {
                // Sync pending offline changes first, then send the update
                myListOfflineSyncUpUseCase.execute()
                    .toSingleDefault("")
                    .onErrorReturn { it.message ?: "" }
                    .flatMapCompletable { sendUpdate(data) }
            }
            // saveWishlists runs here while the Completable is being built, so its blocking id
            // lookup happens on the caller's thread before subscription.
            connectionChecker.isConnected() -> saveWishlists(data)
            else -> Completable.error(Throwable())
        }
    }

    private fun saveWishlists(productGroup: ProductGroup): Completable {
        val items = productGroup.productItems
        // Blocks until the id arrives; a failed lookup yields "" instead of an error, so the
        // product body may carry an empty id.
        val productListId = repository.getProductDetails("PRODUCT")
            .map(WishlistDetails::id)
            .onErrorResumeNext { _: Throwable -> Single.just("") }
            .blockingGet()
        // A missing local list id becomes "", so deleteEntries always receives a non-null id.
        val localStorageListId = repository.localStorage.id ?: ""
        val updateBodyEntries = mutableListOf<UpdateMyListWishListModel>()

        val wishlistProductItem = ArrayList<WishlistEntryRequest>()
        val wishlistFreeTextItem = ArrayList<WishlistEntryRequest>()

        Stream.of(items)
            .forEach {
                // Matching ignores case; items of any other type are dropped, and a null productId
                // is sent as "".
                when {
                    it.contentType.equals("PRODUCT", true) ->
                        wishlistProductItem.add(WishlistEntryRequest(it.productId ?: ""))
                    it.contentType.equals("FREETEXT", true) ->
                        wishlistFreeTextItem.add(WishlistEntryRequest(it.productId ?: ""))
                }
            }

        // Empty groups add no model, so the body holds zero to two models; three PRODUCT items and
        // no FREETEXT give one model under productListId.
        if (wishlistProductItem.isNotEmpty()) {
            updateBodyEntries.add(
                UpdateMyListWishListModel(
                    productListId,
                    null,
                    wishlistProductItem
                )
            )
        }

        if (wishlistFreeTextItem.isNotEmpty()) {
            updateBodyEntries.add(
                UpdateMyListWishListModel(
                    localStorageListId,
                    null,
                    wishlistFreeTextItem
                )
            )
        }

        // Both ids are passed even when the body is empty.
        return repository.deleteEntries(updateBodyEntries, localStorageListId, productListId)
    }

    /**
     * Used by the sync branch; it ignores the sync result and delegates to saveWishlists.
     */
    private val sendUpdate: (data: ProductGroup) -> CompletableSource =
        { saveWishlists(it) }
}
