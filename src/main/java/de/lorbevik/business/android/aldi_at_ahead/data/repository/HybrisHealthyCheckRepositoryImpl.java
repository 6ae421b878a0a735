/*
 * Fetches a health flag from its data source and writes it into HealthyCheckCache on each
 * successful fetch. isPaymentEnabled answers from that cache without a new request. So for
 * isPaymentEnabled to report a value fetched by this class, getPaymentMethods must first have
 * succeeded.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import healthcheck.HealthyCheckCache;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth;

import network.api.PaymentApi;

import io.reactivex.Single;

import javax.inject.Inject;

public class HybrisHealthyCheckRepositoryImpl implements PaymentApi {
    @NonNull
    private final HybrisHealthyCheckDataSource healthyCheckDataSource;
    @NonNull
    private final HealthyCheckCache healthyCheckCache;

    @Inject
    public HybrisHealthyCheckRepositoryImpl(@NonNull HybrisHealthyCheckDataSource healthyCheckDataSource, @NonNull HealthyCheckCache healthyCheckCache) {
        this.healthyCheckDataSource = healthyCheckDataSource;
        this.healthyCheckCache = healthyCheckCache;
    }

    @Override
    public Single<HybrisHealth> getPaymentMethods() {
        return healthyCheckDataSource.getHybrisHealthy()
                .doOnSuccess(this::cacheHealthy)
                .onErrorResumeNext(Single::error);
    }

    @Override
    public Single<Boolean> isPaymentEnabled() {
        // The cache is read when this method is called, not when the Single is subscribed. A
        // subscriber that comes later still gets the value from call time.
        return Single.just(healthyCheckCache.getHybrisHealthy());
    }

    /**
     * Runs inside doOnSuccess, so the cache is written before the value reaches subscribers. An
     * exception thrown here turns the success into an error.
     */
    private void cacheHealthy(HybrisHealth hybrisHealth) throws Exception {
        healthyCheckCache.setHybrisHealthy(hybrisHealth.getHybrisIsHealthy());
    }
}
