/*
 * Serves delivery-and-returns content through SettingsApi. resetSettings fetches it from the
 * remote source and stores it, and getSettings reads it with fallbacks. Four data sources of the
 * same type are told apart by their @Named qualifiers, and the session store keeps the
 * last-modified value sent with each remote request. Reads go to the cache, then the local source,
 * then the assets source, and a value found below the cache is written back to the cache.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.SearchResultDataMapper;

import app.delivery.DeliveryAndReturns;
import app.model3.ProductSection;
import session.SessionStore;

import network.api.SettingsApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

public class DeliveryAndReturnsRepository implements SettingsApi {

    @NonNull
    private SessionStore sessionStore;

    @NonNull
    private DeliveryAndReturnsDataSource localDataSource;

    @NonNull
    private DeliveryAndReturnsDataSource remoteDataSource;

    @NonNull
    private DeliveryAndReturnsDataSource assetsDataSource;

    @NonNull
    private DeliveryAndReturnsDataSource cacheDataSource;

    @NonNull
    private SearchResultDataMapper deliveryMapper;

    @Inject
    public DeliveryAndReturnsRepository(
            @NonNull SessionStore sessionStore,
            @Named("local") @NonNull DeliveryAndReturnsDataSource localDataSource,
            @Named("remote") @NonNull DeliveryAndReturnsDataSource remoteDataSource,
            @Named("assets") @NonNull DeliveryAndReturnsDataSource assetsDataSource,
            @Named("cache") @NonNull DeliveryAndReturnsDataSource cacheDataSource,
            @NonNull SearchResultDataMapper deliveryMapper) {
        this.sessionStore = sessionStore;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.assetsDataSource = assetsDataSource;
        this.cacheDataSource = cacheDataSource;
        this.deliveryMapper = deliveryMapper;
    }

    @NonNull
    @Override
    public Completable resetSettings() {
        Long dnrLastModified = sessionStore.getLastModified();
        // A response with no dropship entity, no products or an empty delivery list becomes empty,
        // and switchIfEmpty turns it into an error, so nothing is saved. doOnError only observes,
        // so errors still reach the Completable's subscriber.
        return remoteDataSource.getDeliveryAndReturns(dnrLastModified)
                .filter((DeliveryAndReturns response) -> response.getDropshipDeliveryAndReturnsEntity() != null && response.getProducts() != null && !response.getProducts().getDelivery().isEmpty())
                .switchIfEmpty(Single.error(new Throwable("Received empty D&R")))
                .doOnSuccess((DeliveryAndReturns response) -> {
                    // Both saves run before the timestamp update, so the stored last-modified
                    // advances only after the content has been stored.
                    localDataSource.saveDeliveryAndReturns(response);
                    cacheDataSource.saveDeliveryAndReturns(response);

                    sessionStore.setLastModified(response.getLastModified());
                })
                .doOnError(error -> {
                    // Ignore any error
                })
                .ignoreElement();
    }

    @NonNull
    @Override
    public Single<ProductSection> getSettings() {
        // The fallback Singles are created when getSettings is called but subscribed only after an
        // error. The cache is written back only when data came from the local or assets source,
        // and each source's result is mapped the same way.
        return cacheDataSource.getDeliveryAndReturns(null)
                .onErrorResumeNext(localDataSource.getDeliveryAndReturns(null)
                        .onErrorResumeNext(assetsDataSource.getDeliveryAndReturns(null))
                        .doOnSuccess(cacheDataSource::saveDeliveryAndReturns))
                .map(deliveryMapper::map);
    }
}
