/*
 * Serves catalog screen requests by turning each contract call into a subscription to one injected
 * use case, with results sent to the caller's success and error consumers. Product list results
 * pass through CatalogProductViewMapper before delivery. The page-configuration call hands its
 * string map to a transformation the caller supplies. Timestamp and language reads instead block
 * on the use case's result and return it directly. The reset, timestamp and language use cases
 * live in inherited properties filled during construction, and clearState and the blocking methods
 * read those properties.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import app.config.AppConfiguration
import app.config.ConfigResponse
import app.contract.ProductContract
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichFavouriteListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductCatalogListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductRequestViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductListViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CatalogProductViewMapper
import app.pageconfig.PageConfiguration
import app.messaging.SchedulerProvider

import javax.inject.Inject

/**
 * Constructor parameters split three ways: some are passed straight to BaseWishListInteractor,
 * some are kept as private properties of this class, and four are neither and only reach the
 * object through the init block below.
 */
class CatalogInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: io.reactivex.disposables.CompositeDisposable,
    private val retrieveProductCatalog: ProductCatalogListUseCase,
    updateCartEntry: UpdateCartItemUseCase,
    private val catalogProductViewMapper: CatalogProductViewMapper,
    updateFavouriteUseCase: UpdateListItemUseCase,
    private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
    private val updateGuestFavouriteLocalyUseCase: WishlistOfflineSaveUseCase,
    private val getGuestFavouriteProductsUseCase: GetFavouritesUseCase,
    getGuestMyListOfflineUseCase: FetchMyListUseCase,
    private val retriveAppConfiguration: ConfigDataUseCase,
    private val retrievePageConfiguration: PageConfiguration,
    private val refreshProductSearchResults: EnrichFavouriteListUseCase,
    getAppUpdateTimeStamp: LongConfigFetcher,
    resetRateAppTimestamp: ConfigUpdateTimeUseCase,
    getRateAppTimeStamp: LongConfigPoller,
    retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
    isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
) : BaseWishListInteractor(
    schedulerProvider,
    disposables,
    updateCartEntry,
    updateFavouriteUseCase,
    isWishListWithInGuestLimitUseCase,
    getGuestMyListOfflineUseCase
), ProductContract {

    /**
     * Parameters without val are visible only during construction, so these four must be copied
     * into the inherited properties here; member functions such as clearState and getRateAppTime
     * read those properties, not the parameters.
     */
    init {
        this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
        this.resetRateAppTimestamp = resetRateAppTimestamp
        this.getRateAppTimeStamp = getRateAppTimeStamp
        this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
    }

    override fun loadBanner(
        onSuccess: io.reactivex.functions.Consumer<ConfigResponse>, onError: io.reactivex.functions.Consumer<Throwable>
    ) = subscribeSingleResult(retrieveProductSortOptionAppConfig, onSuccess, onError)

    /**
     * Makes the same call as loadOffers: the configuration use case with an empty string
     * parameter, delivered as AppConfiguration.
     */
    override fun loadSettings(
        onSuccess: io.reactivex.functions.Consumer<AppConfiguration>, onError: io.reactivex.functions.Consumer<Throwable>
    ) = subscribeWithParam(retriveAppConfiguration, "", onSuccess, onError)

    /**
     * Completion is reported through an Action, so the caller gets no value back, only success or
     * the error.
     */
    override fun submitItem(item: WishListItems, onSuccess: io.reactivex.functions.Action, onError: io.reactivex.functions.Consumer<Throwable>) =
        subscribeSingle(updateGuestFavouriteLocalyUseCase, item, onSuccess, onError)

    /**
     * Runs the reset use case synchronously on the calling thread; its return value, if any, is
     * ignored.
     */
    override fun clearState() {
        resetRateAppTimestamp.execute()
    }

    override fun loadOffers(
        onSuccess: io.reactivex.functions.Consumer<AppConfiguration>, onError: io.reactivex.functions.Consumer<Throwable>
    ) = subscribeWithParam(retriveAppConfiguration, "", onSuccess, onError)

    /**
     * One reads the rate-app timestamp, the other the app-update timestamp.
     */
    override fun readRateAppTime(): Long = getRateAppTime()

    override fun readAppUpdateTime(): Long = getAppUpdateTime()

    /**
     * blockingGet holds the calling thread until the language use case emits, and rethrows its
     * error if it fails.
     */
    override fun getLabel(): String = retrieveSelectedLanguageUseCase.execute().blockingGet()

    override fun loadFilter(
        request: ProductRequestViewModel,
        onSuccess: io.reactivex.functions.Consumer<ProductRequestViewModel>,
        onError: io.reactivex.functions.Consumer<Throwable>,
    ) =
        subscribeWithParam(refreshProductSearchResults, request, onSuccess, onError)

    /**
     * Each catalog model from the use case is converted by catalogProductViewMapper inside the
     * subscription, so onSuccess receives the view model, not the raw domain result.
     */
    override fun loadMabe(
        config: ProductListParameter,
        onSuccess: io.reactivex.functions.Consumer<ProductListViewModel>,
        onError: io.reactivex.functions.Consumer<Throwable>,
    ) =
        subscribeWithParamMapped(retrieveProductCatalog, config, onSuccess, onError) { catalogProductModel ->
            catalogProductViewMapper.map(catalogProductModel)
        }

    /**
     * The page key is fixed to special-buy-screen; callers choose the result type only through
     * transformation, which turns the configuration map into T.
     */
    override fun <T> loadMapped(
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<Throwable>,
        transformation: io.reactivex.functions.Function<Map<String, String>, T>,
    ) =
        subscribeWithParamMapped(
            retrievePageConfiguration,
            "special-buy-screen",
            onSuccess,
            onError,
            transformation
        )

    /**
     * Blocks until the poller emits. Throws if the result is null.
     */
    override fun getRateAppTime(): Long {
        // getRateAppTimeStamp here is the inherited property assigned in init, not the constructor
        // parameter.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    /**
     * Uses the same blocking read as getRateAppTime, applied to the update-time
     * fetcher.
     */
    override fun getAppUpdateTime(): Long {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }
}
