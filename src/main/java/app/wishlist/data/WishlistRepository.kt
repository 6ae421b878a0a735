/*
 * Sets out the data contract for the user's lists. It covers server reads and syncs, offline
 * entries held as ProductEntryModel, free-text sections and batch edits of entries. Callers chain
 * the Single and Completable results, while the offline flag, the limit check and the local
 * storage accessor answer at once.
 */
package app.wishlist.data

import app.mylist.model.FreeTextEntryStore
import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductSection
import app.mylist.model.ProductEntryModel
import app.mylist.model.ToggleState
import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistDetails
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Reads return RxJava Single values and writes return Completable. hasPluLimit, setPluLimit,
 * invalidateCache, clearLocalStorage, resetState, localStorage, addItem(WishListItems), syncAll
 * and close are synchronous.
 */
interface WishlistRepository {

    fun getWishlistItems(): Single<MyListProductSection>

    @Suppress("MagicNumber")
    val myFavLists: Single<List<ProductEntryModel>>

    fun getUserProfile(): Single<FreeTextEntryStore>

    /**
     * Unlike myFavLists, this query and getWishlistsByName narrow the result with a string
     * argument.
     */
    fun getWishlistsByCategory(category: String): Single<List<ProductEntryModel>>

    /**
     * Chooses the contents with a ToggleState value, not with a numeric or string id.
     */
    fun getWishlistById(screenType: ToggleState): Single<WishlistContents>

    fun getWishlistContents(): Single<WishlistContents>

    fun getWishlistsByName(name: String): Single<List<ProductEntryModel>>

    fun addWishlistItem(item: WishListItems): Completable

    fun invalidateCache()

    fun createWishlist(request: MyListSyncRequest): Completable

    /**
     * Identifies the list by both an Int id and a String code, and sets its checked flag and
     * description in one write.
     */
    fun updateList(
        wishlistId: Int,
        wishlistCode: String,
        isChecked: Boolean,
        description: String
    ): Completable

    fun updateItem(item: WishlistItem): Completable

    val offlineLists: Single<List<ProductEntryModel>>

    fun saveOfflineItems(items: List<ProductEntryModel>): Completable

    /**
     * This overload takes a product section and returns a Completable. The WishListItems overload
     * further down returns nothing.
     */
    fun addItem(section: MyListProductSection): Completable

    @Suppress("MagicNumber")
    fun fetchLatestFromServer(): Completable

    fun hasPluLimit(): Boolean

    fun setPluLimit(limit: Int)

    fun getSuggestions(type: String): Single<List<String>>

    fun clearLocalStorage()

    fun resetState()

    fun getHasOfflineData(): Single<Boolean>

    /**
     * deleteEntries and modifyEntries have the same signature: a batch of entries plus a local
     * list id and a product list id.
     */
    fun deleteEntries(
        items: List<UpdateMyListWishListModel>,
        localListId: String,
        productListId: String
    ): Completable

    fun modifyEntries(
        items: List<UpdateMyListWishListModel>,
        localListId: String,
        productListId: String
    ): Completable

    /**
     * Takes the entries to remove and the entries to add as separate lists, together with two
     * target ids and a sync request. The whole move is reported as one Completable.
     */
    fun moveItems(
        removeItems: List<UpdateMyListWishListModel>,
        wishlistToId: String,
        wishlistBlockedToId: String,
        request: MyListSyncRequest,
        addItems: List<UpdateMyListWishListModel>
    ): Completable

    fun getProductDetails(wishlistType: String): Single<WishlistDetails>

    fun getAndSortWishlists(): Single<List<ProductEntryModel>>

    fun updateWishListRemote(): Completable

    fun clearAllData(): Completable

    /**
     * Takes the offline state as an argument, separate from the isOffline property.
     */
    fun getProductSuggestions(query: String, isOffline: Boolean): Single<List<ProductItem>>

    /**
     * Exposed as a plain FreeTextWishlist, so callers reach the local store without an Rx wrapper.
     */
    val localStorage: FreeTextWishlist

    fun deleteAllLocalData(): Completable

    /** True while changes made offline wait to be synced. */
    val isOffline: Boolean

    /** The free-text section of the list. */
    val settings: Single<MyListFreeTextSection>

    /** Writes the whole list to the local store. */
    fun addItem(items: WishListItems)

    fun addToList(section: MyListFreeTextSection): Completable

    fun syncAll()

    fun close()
}
