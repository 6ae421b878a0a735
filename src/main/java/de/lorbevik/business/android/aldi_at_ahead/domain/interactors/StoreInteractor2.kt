package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.account.GetUserFavouriteStoreUseCase
import appconfig.RetrieveAppConfigurationUseCase
import configuration.AppConfiguration
import app.config.AppConfigurationResult
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UpdateFavouriteStoreParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteStoreSaveUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase
import app.consent.UserFavouriteStoreModel
import schedulers.SchedulerProvider
import app.store.model.StoreModel

import javax.inject.Inject

/**
 * Store-related calls for the view layer. Each method starts one subscription through the base
 * class and reports only through the callbacks it is given.
 */
class StoreInteractor2 @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: R7.a_2,
    private val getUserFavouriteStore: GetUserFavouriteStoreUseCase,
    private val retrieveStoreDetails: StoreDetailsUseCase,
    private val updateFavouriteStore: FavouriteStoreSaveUseCase,
    private val remoteConfiguration: AppConfigUseCase,
    private val retrieveAppConfiguration: RetrieveAppConfigurationUseCase,
) : AppActionsInteractor(schedulerProvider, disposables) {

    fun loadUserFavouriteStore(onSuccess: S7.f<UserFavouriteStoreModel>, onError: S7.f<Throwable>) =
        subscribeSingleResult(getUserFavouriteStore, onSuccess, onError)


    /**
     * data reaches the configuration use case unchanged.
     */
    fun loadAppConfiguration(
        data: String,
        onSuccess: S7.f<AppConfiguration>,
        onError: S7.f<Throwable>
    ) = subscribeWithParam(retrieveAppConfiguration, data, onSuccess, onError)

    fun loadRemoteConfiguration(onSuccess: S7.f<AppConfigurationResult>, onError: S7.f<Throwable>) =
        subscribeSingleResult(remoteConfiguration, onSuccess, onError)

    /**
     * The three values travel together in one UpdateFavouriteStoreParameter, in the order id,
     * name, address.
     */
    fun saveFavouriteStore(storeId: String, storeName: String, storeAddress: String, onComplete: S7.a_2, onError: S7.f<Throwable>) =
            subscribeSingle(updateFavouriteStore, UpdateFavouriteStoreParameter(storeId, storeName, storeAddress), onComplete, onError)

    /**
     * Uses the same save use case as saveFavouriteStore with all three fields empty, so both share
     * one success and error path.
     */
    fun resetFavouriteStore(onComplete: S7.a_2, onError: S7.f<Throwable>) =
        subscribeSingle(updateFavouriteStore, UpdateFavouriteStoreParameter("", "", ""), onComplete, onError)

    /**
     * transformation turns the StoreModel into T before onSuccess sees it, so each caller picks
     * its own result type.
     */
    fun <T> loadStoreDetails(
        storeId: String,
        transformation: S7.n_2<StoreModel, T>,
        onSuccess: S7.f<T>,
        onError: S7.f<Throwable>,
    ) =
        subscribeWithParamMapped(retrieveStoreDetails, storeId, onSuccess, onError, transformation)

    companion object
}
