/*
 * Merges locally held list data into one WishListItems and saves it through the repository.
 * Favourite lists seed the container, then the profile's free-text entries and the offline product
 * entries are appended as ProductEntryModel items tagged FREETEXT or PRODUCT. All reads and writes
 * block and run inside execute, so the returned Completable is already complete, and any failure
 * is thrown from execute itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.ProductEntryModel
import app.usecase3.CompletableUseCase
import app.wishlist.data.WishlistRepository
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import io.reactivex.Completable
import javax.inject.Inject

class SaveOfflineMyListUseCase @Inject constructor(
    private val repository: WishlistRepository
) : CompletableUseCase {

    override fun execute(): Completable {
        val freeTextEntriesRequestModel =
            repository.getUserProfile().blockingGet().freeTextEntryModelList

        val productLists = repository.offlineLists.blockingGet()
        val myFavLists = repository.myFavLists.blockingGet()

        val wishLists = WishListItems()
        wishLists.replaceEntries(myFavLists)

        if (freeTextEntriesRequestModel.isNotEmpty()) {
            // Destructuring follows the component order of the profile's free-text entries. The
            // third component is unused, and quantity is set to 0.
            Stream.of(freeTextEntriesRequestModel).forEach { (uniqueEntryId, code, _, isCrossedOut) ->
                wishLists.addEntry(
                    ProductEntryModel(
                        code, 0, null, isCrossedOut,
                        uniqueEntryId, "FREETEXT"
                    )
                )
            }
            // syncAll runs only when there were free-text entries, and it runs before addItem.
            repository.syncAll()
        }

        if (productLists.isNotEmpty()) {
            // A product without a code gets an empty string as its code. invalidateCache runs only
            // when there were offline products.
            Stream.of(productLists).forEach { offlineProduct ->
                wishLists.addEntry(
                    ProductEntryModel(
                        offlineProduct.product?.code.orEmpty(), 0, offlineProduct.product,
                        offlineProduct.isCrossedOut, offlineProduct.uniqueEntryId,
                        "PRODUCT"
                    )
                )
            }
            repository.invalidateCache()
        }

        repository.addItem(wishLists)

        return Completable.complete()
    }

}
