/*
 * Wraps my-list, guest wishlist, product lookup, configuration and timestamp use cases in callback
 * methods for the my-list screens. Each asynchronous method passes one use case, its request
 * object and the caller's Consumer and Action callbacks to a subscribe helper inherited from
 * BaseWishListInteractor. The generic fetch methods also take a Function that turns the loaded
 * list into List<T> before onSuccess receives it. The timestamp and label getters block with
 * blockingGet, while clearState only calls execute(). Constructor arguments are split three ways:
 * some go to the base constructor, some to private fields, and two to inherited properties
 * assigned in init.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.AppConfiguration
import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsTooltipShownUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShortUrlUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.FavouriteListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.ClearGuestMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.DeleteWishlistItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FreeTextEntryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListOfflineItemsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GuestMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.UpdateMyListUseCase2
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import app.mylist.model.FreeTextProduct
import app.mylist.model.ToggleState
import app.mylist.model.ProductGroup
import app.mylist.model.ProductItem
import app.messaging.SchedulerProvider
import shoppinglist.AddToShoppingListUseCase
import app.common.text.TextTriple
import javax.inject.Inject

/**
 * Six arguments go to the base constructor: schedulerProvider, disposables, updateCartEntry,
 * updateFavouriteUseCase, isWishListWithInGuestLimitUseCase and getGuestMyListOfflineUseCase. This
 * class keeps no field of its own for updateCartEntry or updateFavouriteUseCase.
 */
class MyListInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: io.reactivex.disposables.CompositeDisposable,
    addToShoppingList: AddToShoppingListUseCase,
    checkIsTooltipShownUseCase: IsTooltipShownUseCase,
    retrieveShortUrlListUseCase: ShortUrlUseCase,
    updateCartEntry: UpdateCartItemUseCase,
    updateFavouriteUseCase: UpdateListItemUseCase,
    updateLocalGuestWishListProductsUseCase: WishlistOfflineSaveUseCase,
    appUpdateTimeStamp: LongConfigFetcher,
    rateAppTimestamp: ConfigUpdateTimeUseCase,
    appTimeStamp: LongConfigPoller,
    retriveAppConfiguration: ConfigDataUseCase,
    getMyListItemsUseCase: GetMyListOfflineItemsUseCase,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    fetchMyListProductsUseCase: FavouriteListUseCase,
    retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
    getGuestFreeTextItemsUseCase: FreeTextEntryUseCase,
    deleteAllMyListUseCase: ClearGuestMyListUseCase,
    updateMyListCountUseCase: DeleteWishlistItemUseCase,
    isWishListWithInGuestLimitUseCase : GuestWishlistCounterUseCase,
    updateMyListItemsUseCase: UpdateMyListUseCase,
    getGuestMyListItemModel: GuestMyListUseCase,
    getGuestMyListOfflineUseCase: FetchMyListUseCase,
    deleteMyListEntriesUseCase: UpdateMyListUseCase2
) : BaseWishListInteractor(schedulerProvider,
disposables,
updateCartEntry,
updateFavouriteUseCase,
isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
) {
    private val addToShoppingListUseCase: AddToShoppingListUseCase
    private val checkTooltipShownUseCase: IsTooltipShownUseCase
    private val shortUrlListUseCase: ShortUrlUseCase
    /**
     * updateLocalWishListProducts runs this WishlistOfflineSaveUseCase, which is the same use case
     * type that CartInteractor2.updateGuestMyList uses.
     */
    private val localWishListUseCase: WishlistOfflineSaveUseCase
    private val appUpdateTimeStampUseCase : LongConfigFetcher
    private val rateAppTimestampUseCase: ConfigUpdateTimeUseCase
    private val appTimeStampUseCase: LongConfigPoller
    private val appConfigUseCase: ConfigDataUseCase
    /**
     * getMyListOffline reads this use case, passing a ToggleState to it.
     */
    private val myListItemsUseCase: GetMyListOfflineItemsUseCase
    private val favouriteProductsUseCase: FavouriteListUseCase
    private val productSortOptionUseCase: AppConfigFetchUseCase
    private val getGuestFreeTextItemsUseCase: FreeTextEntryUseCase
    private val deleteAllMyListUseCase: ClearGuestMyListUseCase
    private val updateMyListItemsUseCase: UpdateMyListUseCase
    /**
     * getGuestMyListItems reads this use case, passing forceRefresh as its parameter.
     */
    private val guestMyListItemModelUseCase: GuestMyListUseCase
    /**
     * updateMyList reads this UpdateMyListUseCase2, while updateMyListItemsRequest uses
     * updateMyListItemsUseCase for the same ProductGroup input.
     */
    private val deleteMyListEntriesUseCase: UpdateMyListUseCase2
    /**
     * This block runs after the base constructor, so the retrieveSelectedLanguageUseCase and
     * updateMyListCountUseCase assignments take effect only once that constructor has returned. The this.
     * prefix is needed wherever a parameter has the same name as the property.
     */
    init {
        addToShoppingListUseCase = addToShoppingList
        checkTooltipShownUseCase = checkIsTooltipShownUseCase
        shortUrlListUseCase = retrieveShortUrlListUseCase
        localWishListUseCase = updateLocalGuestWishListProductsUseCase
        appUpdateTimeStampUseCase = appUpdateTimeStamp
        rateAppTimestampUseCase = rateAppTimestamp
        appTimeStampUseCase = appTimeStamp
        appConfigUseCase = retriveAppConfiguration
        myListItemsUseCase = getMyListItemsUseCase
        favouriteProductsUseCase = fetchMyListProductsUseCase
        productSortOptionUseCase = retrieveProductSortOptionAppConfig
        this.getGuestFreeTextItemsUseCase = getGuestFreeTextItemsUseCase
        this.deleteAllMyListUseCase = deleteAllMyListUseCase

        this.updateMyListItemsUseCase = updateMyListItemsUseCase
        guestMyListItemModelUseCase = getGuestMyListItemModel
        this.deleteMyListEntriesUseCase = deleteMyListEntriesUseCase
        // Neither of these two names is declared in this class, so both assignments set inherited
        // properties, and getLabel depends on the first one being set.
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
        this.updateMyListCountUseCase = updateMyListCountUseCase
    }

    fun deleteAllMyList(
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) {
        // No request value is passed, and success is reported as a plain Action without a result.
        subscribeCompletable(
            deleteAllMyListUseCase,
            onSuccess,
            onError
        )
    }

    fun updateMyList(
        updateMyListRequestModel: ProductGroup,
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) {
        // The ProductGroup goes to deleteMyListEntriesUseCase, which is the same input type that
        // updateMyListItemsRequest sends to a different use case.
        subscribeSingle(
            deleteMyListEntriesUseCase,
            updateMyListRequestModel,
            onSuccess,
            onError
        )
    }

    fun fetchShortUrl(data : String,onSuccess: io.reactivex.functions.Consumer<AppConfiguration>,onError: io.reactivex.functions.Consumer<Throwable>) {
        // The caller's data string becomes the appConfigUseCase parameter, so onSuccess receives
        // an AppConfiguration, while product lookup by id goes through shortUrlListUseCase in
        // fetchProductsById.
        subscribeWithParam(
            appConfigUseCase,
            data,
            onSuccess,
            onError
        )
    }

    /**
     * forceRefresh goes straight to the guest list use case. The transformation converts the
     * loaded List<FreeTextProduct> before onSuccess receives it.
     */
    fun <T> getGuestMyListItems(forceRefresh : Boolean,
    transformation: io.reactivex.functions.Function<List<FreeTextProduct>, List<T>>, onSuccess: io.reactivex.functions.Consumer<List<T>>, onError: io.reactivex.functions.Consumer<Throwable>) {
        subscribeWithParamMapped(
        guestMyListItemModelUseCase,
        forceRefresh,
        onSuccess,
        onError,
        transformation)
    }

    fun updateLocalWishListProducts(
        wishListItems: WishListItems,
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) {
        // The wishlist items are saved through localWishListUseCase, and success is reported
        // without a value.
        subscribeSingle(
        localWishListUseCase,
        wishListItems,
        onSuccess,
        onError)
    }

    fun <T> getMyListOffline(
        myListOfflineItemsRequestParameter: ToggleState,
        transformation: io.reactivex.functions.Function<List<FreeTextProduct>, List<T>>,
        onSuccess: io.reactivex.functions.Consumer<List<T>>,
        onError: io.reactivex.functions.Consumer<Throwable>
    ){
                    // The ToggleState is the use case's only input. A transformation that maps
                    // each FreeTextProduct to one row gives onSuccess a list of the same length as
                    // the loaded list.
                    subscribeWithParamMapped(
                        myListItemsUseCase,
                        myListOfflineItemsRequestParameter,
                        onSuccess,
                        onError,
                        transformation
                    )

    }

    /**
     * All ids are wrapped in a single ProductListRequest. The transformation turns the returned
     * List<TextTriple> into the List<T> that onSuccess receives.
     */
    fun <T> fetchProductsById(
        productIds: List<String>,
        transformation: io.reactivex.functions.Function<List<TextTriple>, List<T>>,
        onSuccess: io.reactivex.functions.Consumer<List<T>>,
        onError: io.reactivex.functions.Consumer<Throwable>)
    {
        // The list of ids is passed on without a check, so an empty productIds list is still
        // wrapped in a ProductListRequest and sent.
        subscribeWithParamMapped(
        shortUrlListUseCase,
        ProductListRequest(productIds),
        onSuccess,
        onError,
        transformation)
    }



    fun updateMyListItemsRequest(
        updateMyListRequestModel: ProductGroup,
        onSuccess: io.reactivex.functions.Action,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) {
        // The ProductGroup goes to updateMyListItemsUseCase, whereas updateMyList sends the same
        // input to deleteMyListEntriesUseCase.
        subscribeSingle(
        updateMyListItemsUseCase,
        updateMyListRequestModel,
        onSuccess,
        onError)
    }

    /**
     * This uses the ConfigUpdateTimeUseCase held in this class rather than a base getter.
     * Only execute() is called and nothing is read from its result.
     */
    override fun clearState() {
        rateAppTimestampUseCase.execute()
    }

    /**
     * This reads from the locally held use cases instead of the base getters used in
     * CartInteractor2.
     */
    override fun getRateAppTime(): Long? {
        return appTimeStampUseCase.execute().blockingGet()
    }

    override fun getAppUpdateTime(): Long? {
        // The thread waits until appUpdateTimeStampUseCase answers, an error surfaces as an
        // exception from blockingGet, and the Long? return admits null.
        return appUpdateTimeStampUseCase.execute().blockingGet()
    }

    /**
     * The return type is non-null, so it throws if the selected language use case yields null.
     */
    override fun getLabel(): String {
        return retrieveSelectedLanguageUseCase.execute().blockingGet()
    }

    /**
     * The companion object declares no members.
     */
    companion object
}
