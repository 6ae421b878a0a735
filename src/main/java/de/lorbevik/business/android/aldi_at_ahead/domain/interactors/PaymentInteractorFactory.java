/*
 * Assembles a StoreInteractor from store-list, store-detail, favourite-store, filtered-store,
 * stock and configuration use cases plus three timestamp helpers, passing everything to the
 * constructor unchanged.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.usecases.ConfigUpdateTimeUseCase;
import app.config.usecases.ConfigDataUseCase;
import io.reactivex.disposables.CompositeDisposable;
import app.messaging.SchedulerProvider;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.AppConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CurrentAppConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.FavouriteStoreSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFilteredStoresUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreListByRequestUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStockDetailsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;


public final class PaymentInteractorFactory {
    /**
     * Fourteen dependencies are forwarded positionally. LongConfigFetcher comes before
     * ConfigUpdateTimeUseCase, which comes before LongConfigPoller, matching the
     * StoreInteractor constructor. Keep that order if the constructor changes, as the three
     * timestamp helpers sit next to each other and are easy to swap.
     */
    public static StoreInteractor create(SchedulerProvider schedulerProvider, CompositeDisposable disposables, StoreListUseCase storeListUseCase, StoreDetailsUseCase storeDetailsUseCase, FavouriteStoreSaveUseCase favouriteStoreSaveUseCase, GetFilteredStoresUseCase getFilteredStoresUseCase, AppConfigUseCase appConfigUseCase, CurrentAppConfigUseCase currentAppConfigUseCase, StoreListByRequestUseCase storeListByRequestUseCase, StoreStockDetailsUseCase storeStockDetailsUseCase, ConfigDataUseCase retrieveAppConfigurationUseCase, LongConfigFetcher longConfigFetcher, ConfigUpdateTimeUseCase resetRateAppTimestampUseCase, LongConfigPoller longConfigPoller) {
        // Store use cases come in this sequence: the plain list, details, favourite save, filtered
        // stores, the two app-config use cases, list by request, then stock details.
        // retrieveAppConfigurationUseCase follows them, just before the timestamp helpers.
        // CartSummaryInteractor receives the same three helper types in the same relative order.
        return new StoreInteractor(schedulerProvider, disposables, storeListUseCase, storeDetailsUseCase, favouriteStoreSaveUseCase, getFilteredStoresUseCase, appConfigUseCase, currentAppConfigUseCase, storeListByRequestUseCase, storeStockDetailsUseCase, retrieveAppConfigurationUseCase, longConfigFetcher, resetRateAppTimestampUseCase, longConfigPoller);
    }
}
