/*
 * Gives store screens one entry point for store lists, store and stock details, favourite-store
 * updates and several configuration values. Store queries take a caller-supplied Function that is
 * passed as the transformation to the inherited subscribeWithParamMapped helper. Its input is the
 * use case's StoreModel result and its output is the type T that onSuccess receives, so each
 * screen gets its own type. List requests bundle coordinates, product id and radius into a
 * parameter object, substituting a default radius first. Configuration reads use the unmapped
 * helpers, while the two timestamp getters block the calling thread until their Single emits.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config.usecases.ConfigDataUseCase
import app.config.usecases.ConfigUpdateTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreDetailsParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CurrentAppConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteStoreSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFilteredStoresUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreListByRequestUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStockDetailsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller
import io.reactivex.disposables.CompositeDisposable
import app.config2.MapConfigurations
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import javax.inject.Inject
import app.config.AppConfiguration
import app.config.AppConfigurationResult
import app.messaging.SchedulerProvider
import app.store.model.StoreModel
import app.store.StoreDetails

class StoreInteractor @Inject constructor(
   schedulerProvider: SchedulerProvider,
   disposables: CompositeDisposable,
   private val retrieveStoreListUseCase: StoreListUseCase,
   private val retrieveStoreDetailsUseCase: StoreDetailsUseCase,
   private val updateFavouriteStoreUseCase: FavouriteStoreSaveUseCase,
   private val filterStoresUseCase: GetFilteredStoresUseCase,
   private val remoteConfigUseCase: AppConfigUseCase,
   private val radiusRemoteConfigUseCase: CurrentAppConfigUseCase,
   private val retrieveStoreStockListUseCase: StoreListByRequestUseCase,
   private val retrieveStoreStockDetailsUseCase: StoreStockDetailsUseCase,
   private val retrieveAppConfigurationUseCase: ConfigDataUseCase,
   private val appUpdateTimestampProvider: LongConfigFetcher,
   private val resetRateAppTimestampUseCase: ConfigUpdateTimeUseCase,
   private val rateAppTimestampProvider: LongConfigPoller
) : AppActionsInteractor(schedulerProvider, disposables) {

   companion object

   /**
    * filters is passed to the use case as given; transformation turns the filtered
    * List<StoreModel> into T, and onSuccess receives that T rather than the list.
    */
   fun <T> filterStoresByCriteria(
      filters: MutableList<String>,
      transformation: Function<List<StoreModel>, T>,
      onSuccess: Consumer<T>,
      onError: Consumer<Throwable>
   ) {
      subscribeWithParamMapped(filterStoresUseCase, filters, onSuccess, onError, transformation)
   }

   fun loadAppConfiguration(
      data: String,
      onSuccess: Consumer<AppConfiguration>,
      onError: Consumer<Throwable>
   ) {
      // No transformation here: onSuccess gets the AppConfiguration emitted for the given data
      // string directly.
      subscribeWithParam(
         useCase = retrieveAppConfigurationUseCase,
         param = data,
         onSuccess = onSuccess,
         onError = onError
      )
   }

   fun observeRadiusConfiguration(onSuccess: Consumer<MapConfigurations>, onError: Consumer<Throwable>) {
      // Takes no parameter; the map configuration reaches the caller through onSuccess as
      // MapConfigurations.
      subscribeSingleResult(
         useCase = radiusRemoteConfigUseCase,
         onSuccess = onSuccess,
         onError = onError
      )
   }

   fun observeRemoteConfiguration(onSuccess: Consumer<AppConfigurationResult>, onError: Consumer<Throwable>) {
      // Same shape as observeRadiusConfiguration, but backed by a different use case that emits
      // AppConfigurationResult.
      subscribeSingleResult(
         useCase = remoteConfigUseCase,
         onSuccess = onSuccess,
         onError = onError
      )
   }

   fun <T> retrieveStoreDetails(
      storeId: String,
      transformation: Function<StoreModel, T>,
      onSuccess: Consumer<T>,
      onError: Consumer<Throwable>
   ) {
      // storeId goes to the use case unchanged, and the single StoreModel it yields is mapped to T
      // before onSuccess sees it.
      subscribeWithParamMapped(retrieveStoreDetailsUseCase, storeId, onSuccess, onError, transformation)
   }

   fun <T> retrieveStockCheckDetails(
      retrieveStockCheckStoreDetailsParameter: RetrieveStockCheckStoreDetailsParameter,
      transformation: Function<StoreModel, T>,
      onSuccess: Consumer<T>,
      onError: Consumer<Throwable>
   ) {
      // Follows the mapping pattern of retrieveStoreDetails, but the stock query uses a parameter
      // object that the caller builds in full.
      subscribeWithParamMapped(
         retrieveStoreStockDetailsUseCase,
         retrieveStockCheckStoreDetailsParameter,
         onSuccess,
         onError,
         transformation
      )
   }

   /**
    * The radius check is an exact match: "" becomes "10000" and "5000" stays "5000", while a
    * radius of " " (one space) is sent unchanged. lat, lon and productId pass through as given.
    */
   fun <T> retrieveStoreList(
      lat: Double,
      lon: Double,
      productId: String,
      radius: String,
      transformation: Function<List<StoreModel>, T>,
      onSuccess: Consumer<T>,
      onError: Consumer<Throwable>
   ) {
      // an empty radius falls back to 10000
      subscribeWithParamMapped(
         retrieveStoreListUseCase,
         RetrieveStoreListParameter(lat, lon, productId, if (radius == "") "10000" else radius),
         onSuccess, onError, transformation
      )
   }

   /**
    * Same radius rule as retrieveStoreList, but the values go into a
    * RetrieveStockCheckStoreListParameter for the stock-check use case.
    */
   fun <T> retrieveStoreStockList(
      lat: Double,
      lon: Double,
      productId: String,
      radius: String,
      transformation: Function<List<StoreModel>, T>,
      onSuccess: Consumer<T>,
      onError: Consumer<Throwable>
   ) {
      // an empty radius falls back to 10000
      subscribeWithParamMapped(
         retrieveStoreStockListUseCase,
         RetrieveStockCheckStoreListParameter(lat, lon, productId, if (radius == "") "10000" else radius),
         onSuccess,
         onError,
         transformation
      )
   }

   /**
    * The parameter is built before the call with seven fields in the order id, name, address,
    * isocode, line1, postalCode, town. isFavourite alone decides between the store's values and
    * empty strings for every field.
    */
   fun updateFavouriteStore(
      storeDetailsViewModel: StoreDetails,
      onComplete: Action,
      onError: Consumer<Throwable>,
      isFavourite: Boolean
   ) {
      // when the store is not a favourite, all fields are sent empty
      val updateFavouriteStoreParameter = UpdateFavouriteStoreParameter(
         if (isFavourite) storeDetailsViewModel.id else "",
         if (isFavourite) storeDetailsViewModel.name else "",
         if (isFavourite) storeDetailsViewModel.address else "",
         if (isFavourite) storeDetailsViewModel.isocode else "",
         if (isFavourite) storeDetailsViewModel.storeEntity?.line1.toString() else "",
         if (isFavourite) storeDetailsViewModel.storeEntity?.postalCode.toString() else "",
         if (isFavourite) storeDetailsViewModel.storeEntity?.town.toString() else ""
      )
      // onComplete is an Action, so whatever the save use case emits is not passed on, and the
      // caller learns only that it finished or failed.
      subscribeSingle(updateFavouriteStoreUseCase, updateFavouriteStoreParameter, onComplete, onError)
   }

   fun resetRateAppTimestamp() {
      // Calls execute() directly, without any subscribing helper or callbacks, and returns nothing
      // to the caller.
      resetRateAppTimestampUseCase.execute()
   }

   /**
    * Blocks until the poller's Single emits the timestamp; an error is rethrown to the caller as
    * an exception.
    */
   fun getRateAppTimestamp(): Long = rateAppTimestampProvider.execute().blockingGet()

   /**
    * Same form as StartupInteractor2.getAppUpdateTimestamp, reading through this class's own
    * injected LongConfigFetcher.
    */
   fun getAppUpdateTimestamp(): Long = appUpdateTimestampProvider.execute().blockingGet()

}
