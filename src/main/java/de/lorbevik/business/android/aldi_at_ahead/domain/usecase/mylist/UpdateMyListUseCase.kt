/*
 * Sends a change to the user's list and picks a path by connectivity. When offline, the first item
 * is handed to MyListUpdateUseCase. When online, the items are grouped into one modifyEntries
 * request, and the offline sync runs first if the repository reports offline data.
 * buildOfflineUpdate does the grouping: it reads the server product list and the local list, fills
 * in entry ids for products by matching codes, and raises every quantity by one. Its reads block
 * the calling thread.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.ProductGroup
import app.mylist.model.ProductItem
import app.mylist.model.ProductListingParams
import app.usecase3.ParameterizedCompletableUseCase
import app.wishlist.data.WishlistRepository
import app.wishlist.data2.WishlistDetails
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListFreeTextItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListProductItemModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.utils.ConnectivityMonitor
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class UpdateMyListUseCase @Inject constructor(
    private val repository: WishlistRepository,
    private val updateMyListLoginOfflineDataUseCase: MyListUpdateUseCase,
    private val myListOfflineSyncUpUseCase: SyncMyListUseCase,
    private val connectionChecker: ConnectivityMonitor
) : ParameterizedCompletableUseCase<@JvmSuppressWildcards ProductGroup> {

    override fun executeWith(updateMyListRequestModel: ProductGroup): Completable {

        // Offline: only the first item is stored locally
        if (!connectionChecker.isConnected && updateMyListRequestModel.productItems.isNotEmpty()) {
            val product = updateMyListRequestModel.productItems[0]
            // Quantity is fixed at 1 here, and the other items in the group are not passed on.
            return updateMyListLoginOfflineDataUseCase.executeWith(
                ProductListingParams(
                    product.contentType,
                    product.code,
                    product.label,
                    updateMyListRequestModel.serviceChangeType,
                    product, product.position, product.productId,
                    1, product.isSelected
                )
            )
        }

        // When the device is online and offline data is pending, the sync runs first. A sync error
        // is turned into its message and dropped, so the update still follows.
        return if (connectionChecker.isConnected && repository.isOffline) {
            myListOfflineSyncUpUseCase.execute()
                .toSingleDefault("")
                .onErrorReturn { throwable -> throwable.message ?: "" }
                .flatMapCompletable {
                    buildOfflineUpdate(updateMyListRequestModel)
                }
        } else if (connectionChecker.isConnected) {
            // Unlike the branch above, buildOfflineUpdate runs right away here, so its blocking
            // reads happen when executeWith is called.
            buildOfflineUpdate(updateMyListRequestModel)
        } else {
            // Reached only when offline with no items. The error has no message.
            Completable.error(Throwable())
        }

    }

    /**
     * Builds one request that groups products under the server product list and free text under
     * the local list, then sends it to modifyEntries.
     */
    private fun buildOfflineUpdate(updateMyListRequestModel: ProductGroup): Completable {

        val currentProductList: List<ProductItem> = updateMyListRequestModel.productItems

        //Need current list of products and free text items
        val productWishlistDetails =
            repository.getProductDetails("PRODUCT")
                .onErrorResumeNext { _: Throwable -> Single.just(WishlistDetails()) }
                .blockingGet()

        // Missing details give empty ids and names. On a failed read, the empty WishlistDetails
        // fallback supplies these defaults.
        val productWishListId = productWishlistDetails?.id.orEmpty()
        val productWishListName = productWishlistDetails?.name.orEmpty()

        val localWishListDetails = repository.localStorage
        val localWishListId = localWishListDetails.id.orEmpty()
        val localWishListName = localWishListDetails.name.orEmpty()

        val freeTextItemList = mutableListOf<UpdateMyListFreeTextItemModel>()

        val productItemList = mutableListOf<UpdateMyListProductItemModel>()

        val wishList = mutableListOf<UpdateMyListWishListModel>()

        // Content types are compared without regard to case, and items of any other type are
        // skipped.
        Stream.of(currentProductList).forEach { item ->

            if (item.contentType.equals("PRODUCT", true)) {
                // Writes the matching entry's uniqueEntryId into the caller's item. If several
                // entries share the code (ignoring case), the last one wins. With no match,
                // productId keeps its old value.
                Stream.of(productWishlistDetails?.entries.orEmpty()).forEach { entries ->
                    if (entries.product.code.equals(item.code, true)) {
                        item.productId = entries.uniqueEntryId
                    }
                }

                // Quantity is sent as item.quantity + 1, so an item with quantity 2 goes out as
                // "3". isSelected goes out as "true" or "false".
                productItemList.add(
                    UpdateMyListProductItemModel(
                        item.productId,
                        item.isSelected.toString(),
                        item.code,
                        (item.quantity + 1).toString()
                    )
                )

            } else if (item.contentType.equals("FREETEXT", true)) {

                // Free-text items use their label as the text and keep productId as given, with no
                // lookup.
                freeTextItemList.add(
                    UpdateMyListFreeTextItemModel(
                        item.productId,
                        item.isSelected.toString(),
                        item.label,
                        (item.quantity + 1).toString()
                    )
                )
            }
        }

        // Empty groups are left out. If both are empty, modifyEntries still gets an empty
        // list.
        if (productItemList.isNotEmpty())
            wishList.add(
                UpdateMyListWishListModel(
                    productWishListId,
                    productWishListName,
                    productItemList
                )
            )

        if (freeTextItemList.isNotEmpty())
            wishList.add(
                UpdateMyListWishListModel(
                    localWishListId,
                    localWishListName,
                    freeTextItemList
                )
            )

        // The local and product list ids are passed alongside the grouped list, and either can be
        // empty.
        return repository.modifyEntries(wishList, localWishListId, productWishListId)
    }

}
