/*
 * Gives the product search and listing screen its data through use cases. Each load method passes
 * a use case, its parameter and the caller's callbacks to subscribe helpers inherited from
 * BaseWishListInteractor. Use cases only this class calls are kept as private fields. The others
 * go to the base-class constructor, or are assigned in init to base-class properties. The
 * timestamps and the language label are not delivered through callbacks: they are read
 * synchronously by blocking on the use case result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.AppConfiguration
import app.config.ConfigResponse
import models.CatalogProductModel
import app.config.usecases.ConfigUpdateTimeUseCase
import app.config.usecases.ConfigDataUseCase
import app.contract.ProductContract
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigFetchUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.EnrichFavouriteListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductSearchListUseCase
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.messaging.SchedulerProvider
import javax.inject.Inject

class ProductSearchInteractor @Inject constructor(
		schedulerProvider: SchedulerProvider,
		disposables: CompositeDisposable,
		private val retrieveProductSearchResults: ProductSearchListUseCase,
		updateCartEntry: UpdateCartItemUseCase,
		private val catalogProductViewMapper: CatalogProductViewMapper,
		updateFavouriteUseCase: UpdateListItemUseCase,
		private val retrieveProductSortOptionAppConfig: AppConfigFetchUseCase,
		private val updateGuestFavouriteLocalyUseCase: WishlistOfflineSaveUseCase,
		private val getGuestFavouriteProductsUseCase: GetFavouritesUseCase,
		getGuestMyListOfflineUseCase: FetchMyListUseCase,
		private val refreshProductSearchResults: EnrichFavouriteListUseCase,
		getAppUpdateTimeStamp: LongConfigFetcher,
		resetRateAppTimestamp: ConfigUpdateTimeUseCase,
		getRateAppTimeStamp: LongConfigPoller,
		private val retrieveAppConfiguration: ConfigDataUseCase,
		retrieveSelectedLanguageUseCase: LanguageSelectionUseCase,
		isWishListWithInGuestLimitUseCase: GuestWishlistCounterUseCase,
) :
		BaseWishListInteractor(
				schedulerProvider,
				disposables,
				updateCartEntry,
				updateFavouriteUseCase,
				isWishListWithInGuestLimitUseCase,
				getGuestMyListOfflineUseCase
		), ProductContract {

	/**
	 * These setters must run before clearState, readRateAppTime, readAppUpdateTime or label are used,
	 * because those read the values set here through base-class accessors.
	 */
	init {
		this.getAppUpdateTimeStamp = getAppUpdateTimeStamp
		this.resetRateAppTimestamp = resetRateAppTimestamp
		this.getRateAppTimeStamp = getRateAppTimeStamp
		this.retrieveSelectedLanguageUseCase = retrieveSelectedLanguageUseCase
	}

	override fun loadBanner(
			onSuccess: Consumer<ConfigResponse>,
			onError: Consumer<Throwable>
	) {
		// Takes no parameter: the sort-option config use case's ConfigResponse goes straight to
		// onSuccess.
		subscribeSingleResult(
				retrieveProductSortOptionAppConfig,
				onSuccess,
				onError
		)
	}

	override fun loadOffers(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) {}

	override fun loadSettings(onSuccess: Consumer<AppConfiguration>, onError: Consumer<Throwable>) {
		// The configuration use case runs with an empty-string parameter, and its AppConfiguration
		// result reaches onSuccess.
		subscribeWithParam(
				retrieveAppConfiguration,
				"",
				onSuccess,
				onError
		)
	}

	override fun submitItem(item: WishListItems, onSuccess: Action, onError: Consumer<Throwable>) {
		// Saves a guest wishlist item locally. Completion is reported through an Action, so no
		// value reaches the caller.
		subscribeSingle(
				useCase = updateGuestFavouriteLocalyUseCase,
				param = item,
				onComplete = onSuccess,
				onError = onError
		)
	}

	override fun clearState() {
		// Runs the reset use case directly instead of through a subscribe helper, so the callers
		// here get no success or error callback.
		resetRateAppTimestamp.execute()
	}

	override fun <T> loadMapped(
			onSuccess: Consumer<T>,
			onError: Consumer<Throwable>,
			transformation: Function<Map<String, String>, T>
	) {
	}

	/**
	 * Both read the private getters below, so each call runs its use case again and blocks until
	 * that use case emits.
	 */
	override fun readRateAppTime(): Long = rateAppTime
	override fun readAppUpdateTime(): Long = appUpdateTime

	/**
	 * blockingGet holds the calling thread until the language use case emits. On the main thread
	 * this stalls the UI for that time, and any error is thrown here rather than passed to a
	 * callback.
	 */
	override fun getLabel(): String = retrieveSelectedLanguageUseCase.execute().blockingGet()

	override fun loadFilter(
			request: ProductRequestViewModel,
			onSuccess: Consumer<ProductRequestViewModel>,
			onError: Consumer<Throwable>
	) {
		// The enrich use case takes the request and returns a ProductRequestViewModel of the same
		// type, which is handed to onSuccess.
		subscribeWithParam(
				refreshProductSearchResults,
				request,
				onSuccess,
				onError
		)
	}

	override fun loadMabe(
			config: ProductListParameter,
			onSuccess: Consumer<ProductListViewModel>,
			onError: Consumer<Throwable>
	) {
		// Search results arrive as CatalogProductModel. The mapper turns each one into a
		// ProductListViewModel before onSuccess sees it.
		subscribeWithParamMapped(
				retrieveProductSearchResults,
				config,
				onSuccess,
				onError,
				Function { catalogProductModel: CatalogProductModel -> catalogProductViewMapper.map(catalogProductModel) }
		)
	}

	/**
	 * A getter with no backing field: every read executes the use case and blocks, and nothing is
	 * cached between reads.
	 */
	private val rateAppTime: Long
		get() = getRateAppTimeStamp.execute().blockingGet()
	private val appUpdateTime: Long
		get() = getAppUpdateTimeStamp.execute().blockingGet()
}
