/*
 * Handles store and configuration requests by subscribing to one injected use case per method and
 * reporting through the caller's consumers or Action. Saving and resetting the favourite store
 * share one use case and differ only in the parameter values they build. Store details reach the
 * caller through a transformation the caller supplies.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.account.GetUserFavouriteStoreUseCase
import app.config.usecases.ConfigDataUseCase
import app.config.AppConfiguration
import app.config.AppConfigurationResult
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteStoreSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase
import app.consent.UserFavouriteStoreModel
import app.messaging.SchedulerProvider
import app.store.model.StoreModel

import javax.inject.Inject

class StoreInteractor2 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: io.reactivex.disposables.CompositeDisposable,
    private val getUserFavouriteStore: GetUserFavouriteStoreUseCase,
    private val retrieveStoreDetails: StoreDetailsUseCase,
    private val updateFavouriteStore: FavouriteStoreSaveUseCase,
    private val remoteConfiguration: AppConfigUseCase,
    private val retrieveAppConfiguration: ConfigDataUseCase,
) : AppActionsInteractor(schedulerProvider, disposables) {

    fun loadUserFavouriteStore(onSuccess: io.reactivex.functions.Consumer<UserFavouriteStoreModel>, onError: io.reactivex.functions.Consumer<Throwable>) =
        subscribeSingleResult(getUserFavouriteStore, onSuccess, onError)


    /**
     * data is passed to the configuration use case unchanged; CatalogInteractor calls the same use
     * case type with an empty string instead.
     */
    fun loadAppConfiguration(
        data: String,
        onSuccess: io.reactivex.functions.Consumer<AppConfiguration>,
        onError: io.reactivex.functions.Consumer<Throwable>
    ) = subscribeWithParam(retrieveAppConfiguration, data, onSuccess, onError)

    fun loadRemoteConfiguration(onSuccess: io.reactivex.functions.Consumer<AppConfigurationResult>, onError: io.reactivex.functions.Consumer<Throwable>) =
        subscribeSingleResult(remoteConfiguration, onSuccess, onError)

    /**
     * The three strings go into UpdateFavouriteStoreParameter in the order id, name, address, so
     * swapping arguments stores them under the wrong fields.
     */
    fun saveFavouriteStore(storeId: String, storeName: String, storeAddress: String, onComplete: io.reactivex.functions.Action, onError: io.reactivex.functions.Consumer<Throwable>) =
            subscribeSingle(updateFavouriteStore, UpdateFavouriteStoreParameter(storeId, storeName, storeAddress), onComplete, onError)

    /**
     * Reuses the save use case with all three fields set to empty strings instead of making a
     * separate removal call.
     */
    fun resetFavouriteStore(onComplete: io.reactivex.functions.Action, onError: io.reactivex.functions.Consumer<Throwable>) =
        subscribeSingle(updateFavouriteStore, UpdateFavouriteStoreParameter("", "", ""), onComplete, onError)

    /**
     * transformation comes before the callbacks here but is passed last to
     * subscribeWithParamMapped, so each StoreModel reaches onSuccess as T.
     */
    fun <T> loadStoreDetails(
        storeId: String,
        transformation: io.reactivex.functions.Function<StoreModel, T>,
        onSuccess: io.reactivex.functions.Consumer<T>,
        onError: io.reactivex.functions.Consumer<Throwable>,
    ) =
        subscribeWithParamMapped(retrieveStoreDetails, storeId, onSuccess, onError, transformation)

    companion object
}
