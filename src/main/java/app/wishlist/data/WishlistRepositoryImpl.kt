/*
 * Keeps the user's lists: reads that need only local data go to wishlistLocalDataSource, anything
 * involving the server goes through wishlistDataSource with the current userId, and server replies
 * are written back to the local store. Several steps are done by function objects
 * (ProductWishlistResolver, WishlistIdResolver, AddWishlistEntryFunction and others) that receive
 * this repository and call back into its internal methods. State shared across calls is the
 * in-memory pluLimit and the local store's dirty flag, which moveItems sets around its sync. Most
 * methods return lazy Rx types, but invalidateCache and ListCache.refresh subscribe at once, and
 * isOffline and localStorage block the calling thread.
 */
package app.wishlist.data

import app.data.source.UserSession
import auth.AuthEntity
import app.mylist.model.FreeTextEntryModel
import app.mylist.model.FreeTextEntryStore
import app.mylist.model.MyListFreeTextSection
import app.mylist.model.MyListProductItemModel
import app.mylist.model.MyListProductSection
import app.mylist.model.ProductEntryModel
import app.mylist.model.ToggleState
import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistDetails
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistStore
import de.lorbevik.business.android.aldi_at_ahead.data.utils.AddWishlistEntryFunction
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CreateWishlistIdMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.DeleteMatchingEntriesFunction
import de.lorbevik.business.android.aldi_at_ahead.data.utils.FreeTextPendingChangeFilter
import de.lorbevik.business.android.aldi_at_ahead.data.utils.FreeTextWishlistFilter
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ProductPendingChangeFilter
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ProductWishlistRequestMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ProductWishlistResolver
import de.lorbevik.business.android.aldi_at_ahead.data.utils.SaveWishlistEntities
import de.lorbevik.business.android.aldi_at_ahead.data.utils.WishlistCollectionToEntities
import de.lorbevik.business.android.aldi_at_ahead.data.utils.WishlistEntryToItemMapper
import de.lorbevik.business.android.aldi_at_ahead.data.utils.WishlistFetchFunction
import de.lorbevik.business.android.aldi_at_ahead.data.utils.WishlistIdResolver
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextItemRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListAPIRequestModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListWishListModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistCreateRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeDataMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The signed-in user's lists live on the back end; the guest list (the wishlist config), the
 * offline product and free-text sections, the sync flag and the per-user copy of the lists live in
 * the local store.
 */
@Singleton
class WishlistRepositoryImpl @Inject constructor(
    internal val wishlistDataSource: WishlistDataSource,
    @param:Named("local") internal val wishlistLocalDataSource: WishlistStore,
    private val userSession: UserSession,
    private val myListDataSource: MyListDataSource,
    private val recipeDataMapper: RecipeDataMapper
) : WishlistRepository {

    /**
     * In memory only: resetState sets it back to zero, and any value of zero or below counts as no
     * limit in hasPluLimit.
     */
    private var pluLimit = 0

    /**
     * Read anew from the session on each access; with no session it is an empty string, which the
     * requests built here then carry.
     */
    private val userId: String
        get() = userSession.session?.userId ?: ""

    // fails with NoSuchElementException while no session is stored
    private val authEntity: Single<AuthEntity>
        get() = Maybe.fromCallable<AuthEntity> { userSession.session }.toSingle()

    override fun getWishlistItems(): Single<MyListProductSection> = wishlistLocalDataSource.loadOfflineProducts()

    override val myFavLists: Single<List<ProductEntryModel>>
        get() = wishlistLocalDataSource.loadWishlistConfig().map { it.entries.toList() }

    override fun getUserProfile(): Single<FreeTextEntryStore> = wishlistLocalDataSource.loadOfflineFreeText()
        .map { section ->
            FreeTextEntryStore().apply {
                // Entries marked deleted are left out, and a null free text becomes an empty
                // string.
                freeTextEntryModelList = section.items.filter { !it.isDeleted }
                    .map { FreeTextEntryModel(it.freeTextAddedDate, it.freeText ?: "", it.entry, it.isCrossedOut) }
                    .toMutableList()
            }
        }

    override fun getWishlistsByCategory(category: String): Single<List<ProductEntryModel>> =
        wishlistLocalDataSource.loadWishlistConfig()
            .map { config -> config.entries.filter { it.getType().equals(category, ignoreCase = true) } }

    /**
     * A failed server read is replaced by an empty WishlistContents, so the offline products and
     * free texts are still returned; zipWith fills that one contents object once both local loads
     * succeed.
     */
    override fun getWishlistById(screenType: ToggleState): Single<WishlistContents> =
        getWishlistContents()
            .onErrorReturn { WishlistContents() }
            .flatMap { contents ->
                wishlistLocalDataSource.loadOfflineProducts().zipWith(wishlistLocalDataSource.loadOfflineFreeText(),
                    { products, freeTexts ->
                        contents.offlineProductsList = products.items
                        contents.offlineFreeTextList = freeTexts.items
                        contents
                    })
            }

    /**
     * The fetched lists go to ProductWishlistResolver together with this repository to call back
     * into, the userId at the time of the call and a fresh WishlistContents to fill.
     */
    override fun getWishlistContents(): Single<WishlistContents> =
        fetchWishlists()
            .flatMap { ProductWishlistResolver(this, userId, WishlistContents())(it) }

    override fun getWishlistsByName(name: String): Single<List<ProductEntryModel>> = getWishlistsByCategory(name)

    /**
     * Nothing is written until the Completable is subscribed; the write is the synchronous
     * addItem(WishListItems).
     */
    override fun addWishlistItem(item: WishListItems): Completable = Completable.fromAction { addItem(item) }

    override fun invalidateCache() {
        // Subscribes at once, so the call returns without waiting for the offline entries to be
        // cleared.
        wishlistLocalDataSource.clearOfflineEntries().subscribe()
    }

    /**
     * request.apply sets the current userId on the caller's request object itself before sending.
     * The reply is split into entities and saved for the user, then each entity is handled by
     * ProductWishlistRequestMapper, and the Completable finishes only when all of those do.
     */
    override fun createWishlist(request: MyListSyncRequest): Completable =
        wishlistDataSource.addToMyListMassive(request.apply { userId = this@WishlistRepositoryImpl.userId })
            .map(WishlistCollectionToEntities::invoke)
            .doOnSuccess(SaveWishlistEntities(this, userId)::invoke)
            .flatMapObservable { Observable.fromIterable(it) }
            // the product list is reloaded into the local store
            .flatMapCompletable(ProductWishlistRequestMapper(this, request)::invoke)

    /**
     * The list is looked up by wishlistCode first. Checked adds description as a free-text entry
     * to it; unchecked removes entry wishlistId from it, and description is then not sent.
     */
    override fun updateList(
        wishlistId: Int,
        wishlistCode: String,
        isChecked: Boolean,
        description: String
    ): Completable = getProductDetails(wishlistCode).flatMapCompletable { list ->
        if (isChecked) {
            wishlistDataSource.addFreeTextEntry(AddFreeTextItemRequestParameter(userId, description), list.id)
        } else {
            wishlistDataSource.removeEntry(list.id, wishlistId, userId)
        }
    }

    /**
     * Saving goes through authEntity, so it fails with NoSuchElementException when no session is
     * stored; removal uses DeleteMatchingEntriesFunction with the current userId instead.
     */
    override fun updateItem(item: WishlistItem): Completable = getProductDetails(item.type).flatMapCompletable { details ->
        if (item.isSave) {
            authEntity.flatMapCompletable(AddWishlistEntryFunction(this, item, details)::invoke)
        } else {
            DeleteMatchingEntriesFunction(item, this, userId)(details)
        }
    }

    override val offlineLists: Single<List<ProductEntryModel>>
        get() = wishlistLocalDataSource.loadOfflineProducts().map { section ->
            section.items.filter { !it.isDeleted }.map {
                // Deleted items are skipped; the code comes from the item's product and is null
                // when the product is, and the type is always PRODUCT.
                ProductEntryModel(it.product?.code, it.entry, it.product, it.isCrossedOut, it.uniqueEntryId, "PRODUCT")
            }
        }

    /**
     * Keeps the stored section's id, name and type but replaces all of its items with the given
     * entries, so stored items missing from the list are dropped.
     */
    override fun saveOfflineItems(items: List<ProductEntryModel>): Completable =
        wishlistLocalDataSource.loadOfflineProducts().flatMapCompletable { section ->
            addItem(MyListProductSection(section.sectionId, section.sectionName, section.sectionType, items.map {
                // A null uniqueEntryId becomes an empty string.
                MyListProductItemModel(it.entry, it.isCrossedOut, it.product, it.uniqueEntryId ?: "", "", true, false, false)
            }))
        }

    override fun addItem(section: MyListProductSection): Completable = wishlistLocalDataSource.saveOfflineProducts(section)

    /**
     * The fetched lists are discarded; only what fetching stores locally remains.
     */
    override fun fetchLatestFromServer(): Completable = fetchWishlists().ignoreElement()

    override fun hasPluLimit(): Boolean = pluLimit > 0

    override fun setPluLimit(limit: Int) {
        pluLimit = limit
    }

    override fun getSuggestions(type: String): Single<List<String>> =
        getWishlistsByCategory(type).map { entries -> entries.map { it.code } }

    /**
     * Clears both offline sections, but neither the wishlist config nor the dirty flag.
     */
    override fun clearLocalStorage() {
        wishlistLocalDataSource.resetOfflineProducts()
        wishlistLocalDataSource.resetOfflineFreeText()
    }

    /**
     * Clears the dirty flag and forgets the PLU limit; the stored sections stay.
     */
    override fun resetState() {
        wishlistLocalDataSource.setDirty(false)
        pluLimit = 0
    }

    /**
     * True while the sync call of moveItems runs.
     */
    override fun getHasOfflineData(): Single<Boolean> = Single.fromCallable { wishlistLocalDataSource.isDirty() }

    // UpdateMyListUseCase2 sends the entries to delete (ids only) through deleteEntries, UpdateMyListUseCase the
    // ticked and renamed entries (whole entries) through modifyEntries
    override fun deleteEntries(
        items: List<UpdateMyListWishListModel>,
        localListId: String,
        productListId: String
    ): Completable = wishlistDataSource.deleteMyListEntry(UpdateMyListAPIRequestModel(userId, items))
        .doOnComplete { invalidateCache() }

    /**
     * Sends whole entries with the current userId; once the server accepts them the local offline
     * entries are cleared in the background through invalidateCache.
     */
    override fun modifyEntries(
        items: List<UpdateMyListWishListModel>,
        localListId: String,
        productListId: String
    ): Completable = wishlistDataSource.modifyEntries(UpdateMyListAPIRequestModel(userId, items))
        .doOnComplete { invalidateCache() }

    /**
     * mergeArray subscribes to all three server calls at once, so delete, create and modify run in
     * no fixed order and the result completes only when all three do. If any one fails the others
     * are disposed and clearLocalStorage is skipped, so the offline sections stay stored.
     * doFinally clears the dirty flag on completion, error or disposal alike.
     */
    override fun moveItems(
        removeItems: List<UpdateMyListWishListModel>,
        wishlistToId: String,
        wishlistBlockedToId: String,
        request: MyListSyncRequest,
        addItems: List<UpdateMyListWishListModel>
    ): Completable = Completable.mergeArray(
        wishlistDataSource.deleteMyListEntry(UpdateMyListAPIRequestModel(userId, removeItems)),
        createWishlist(request),
        wishlistDataSource.modifyEntries(UpdateMyListAPIRequestModel(userId, addItems))
    )
        .doOnSubscribe { wishlistLocalDataSource.setDirty(true) }
        // the offline changes are on the server now
        .doOnComplete { clearLocalStorage() }
        .doFinally { wishlistLocalDataSource.setDirty(false) }

    /**
     * Fetches all lists anew on every call and passes them, with the requested type, to
     * WishlistIdResolver.
     */
    override fun getProductDetails(wishlistType: String): Single<WishlistDetails> =
        fetchWishlists()
            .flatMap(WishlistIdResolver(this, userId, wishlistType)::invoke)

    override fun getAndSortWishlists(): Single<List<ProductEntryModel>> =
        wishlistLocalDataSource.loadWishlistConfig().map { it.sortAndGetEntries() }

    /**
     * The same as fetchLatestFromServer.
     */
    override fun updateWishListRemote(): Completable = fetchLatestFromServer()

    /**
     * andThen starts deleteAllLocalData only after the config reset completes, and skips it if the
     * reset fails.
     */
    override fun clearAllData(): Completable = wishlistLocalDataSource.resetWishlistConfig()
        .andThen(deleteAllLocalData())

    override fun getProductSuggestions(query: String, isOffline: Boolean): Single<List<ProductItem>> {
        // Only offline mode looks at the cache; when getOfflineEntry has nothing for query, or
        // when online, the lists come from the server with query used as the list type.
        val cached = if (isOffline) wishlistLocalDataSource.getOfflineEntry(query) else null
        // Null entries give an empty result; for example, isOffline true with nothing cached still
        // goes to the server.
        return (cached?.let { Single.just(it) } ?: getProductDetails(query))
            .map { details ->
                details.entries.orEmpty().map(WishlistEntryToItemMapper::invoke).map {
                    // a saved recipe keeps its recipe fields (BannerItem), as My recipes shows them
                    if (RecipeDataMapper.RECIPE_TYPE.equals(it.contentType, true)) recipeDataMapper.map(it)
                    else ProductItem(it.code ?: "", it.name ?: "", "", null, "", null)
                }
            }
    }

    /**
     * Blocks the calling thread on the current user's cached lists; with no cache, or no list
     * passing FreeTextWishlistFilter, an empty FreeTextWishlist is returned.
     */
    override val localStorage: FreeTextWishlist
        get() = wishlistLocalDataSource.getCachedWishlists(userId)?.blockingGet()?.firstOrNull(FreeTextWishlistFilter)
            ?: FreeTextWishlist()

    /**
     * The sections are cleared and the state reset only after the offline entries have been
     * cleared without error.
     */
    override fun deleteAllLocalData(): Completable = wishlistLocalDataSource.clearOfflineEntries()
        .doOnComplete {
            clearLocalStorage()
            resetState()
        }

    /** True while changes made offline wait to be synced. */
    override val isOffline: Boolean
        get() = wishlistLocalDataSource.loadOfflineProducts().blockingGet().items.any(ProductPendingChangeFilter::invoke) ||
            wishlistLocalDataSource.loadOfflineFreeText().blockingGet().items.any(FreeTextPendingChangeFilter::invoke)

    override val settings: Single<MyListFreeTextSection>
        get() = wishlistLocalDataSource.loadOfflineFreeText()

    /** Writes the whole list to the local store. */
    override fun addItem(items: WishListItems) {
        wishlistLocalDataSource.writeWishlistConfig(items)
    }

    override fun addToList(section: MyListFreeTextSection): Completable = wishlistLocalDataSource.saveFreeTextOffline(section)

    /**
     * Only the offline free-text section is reset; the offline products stay.
     */
    override fun syncAll() {
        wishlistLocalDataSource.resetOfflineFreeText()
    }

    override fun close() {
        // Closing only clears the offline entries, in the background as invalidateCache does.
        invalidateCache()
    }

    /** The user's lists from the server; the local store keeps a copy per user. */
    private fun fetchWishlists(): Single<List<FreeTextWishlist>> = Single.just(userId).flatMap(WishlistFetchFunction(true, this)::invoke)

    /** Reloads one list after a change to it; the local store keeps the PRODUCT and RECIPE lists. */
    internal fun updateWishlistEntry(type: String, wishlistId: String, request: WishlistRequest): Completable =
        loadWishlistEntityStatic(type, wishlistId, request).ignoreElement()

    /**
     * Identical to loadWishlistEntityStatic, including the local save.
     */
    internal fun loadWishlistById(type: String, wishlistId: String, request: WishlistRequest): Single<WishlistDetails> =
        loadWishlistEntityStatic(type, wishlistId, request)

    /**
     * The reply goes to the caller and is saved as the offline entry for type; that save is
     * subscribed on its own, so the Single succeeds without waiting for it and is not failed by
     * it.
     */
    internal fun loadWishlistEntityStatic(type: String, wishlistId: String, request: WishlistRequest): Single<WishlistDetails> =
        wishlistDataSource.retrieveWishlist(wishlistId, request)
            .doOnSuccess { wishlistLocalDataSource.saveOfflineEntry(type, it).subscribe() }

    internal fun loadFreeTextListFor(wishlistId: String, request: WishlistRequest): Single<FreeTextWishlist> =
        wishlistDataSource.retrieveFreeTextlist(wishlistId, request)

    /**
     * Uses the userId passed in rather than the session's.
     */
    internal fun createWishlist(userId: String, type: String): Single<String> = createWishlistStatic(userId, type)

    /** Creates a list of this type for the user and gives its id. */
    internal fun createWishlistStatic(userId: String, type: String): Single<String> =
        wishlistDataSource.createWishlist(WishlistCreateRequest(userId, type, type)).map(CreateWishlistIdMapper::invoke)

    // The names the function objects of data.utils call the steps above by
    fun getWishlistDataSource() = wishlistDataSource
    internal fun loadWishlist(wishlistId: String, request: WishlistRequest) = loadFreeTextListFor(wishlistId, request)
    internal fun getListById(screenType: ToggleState) = getWishlistById(screenType)
    /**
     * Unlike invalidateCache, this hands back the clear for the caller to subscribe to and wait
     * on.
     */
    internal fun clearWishlistCache(): Completable = wishlistLocalDataSource.clearOfflineEntries()

    /** Reloads a free text list and keeps it as the user's list entity. */
    internal fun loadFreeTextList(wishlistId: String, request: WishlistRequest): Completable =
        loadFreeTextListFor(wishlistId, request).flatMapCompletable(myListDataSource::saveEntity)

    internal fun loadFreeTextListStatic(wishlistId: String, request: WishlistRequest) = loadFreeTextList(wishlistId, request)

    /** Keeps the entity at once, when called; the Single gives it back. */
    internal fun persistUserWishlistEntry(entity: FreeTextWishlist): Single<FreeTextWishlist> =
        myListDataSource.saveEntity(entity).toSingleDefault(entity)

    // The sync steps of moveItems, one a call; the offline sections are those the request was made from
    internal fun createMyListEntries(request: MyListSyncRequest, products: MyListProductSection, freeTexts: MyListFreeTextSection) =
        createWishlist(request)

    /**
     * The userId passed in is sent, not the session's.
     */
    internal fun applyModifyEntries(userId: String, items: List<UpdateMyListWishListModel>, products: MyListProductSection, freeTexts: MyListFreeTextSection) =
        wishlistDataSource.modifyEntries(UpdateMyListAPIRequestModel(userId, items))

    internal fun removeFromMyList(userId: String, items: List<UpdateMyListWishListModel>, products: MyListProductSection, freeTexts: MyListFreeTextSection) =
        wishlistDataSource.deleteMyListEntry(UpdateMyListAPIRequestModel(userId, items))

    /**
     * Made with the repository; as an inner class it acts on this instance's stores.
     */
    internal val refreshManager = ListCache()

    /** The cached lists: clear() drops the in-memory entries after a change on the back end, refresh() loads the user's lists anew. */
    internal inner class ListCache {
        fun clear() = invalidateCache()
        // Returns before the fetch finishes, and its outcome is not passed back to the caller.
        fun refresh() {
            fetchLatestFromServer().subscribe()
        }
    }
}
