package de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.HybrisHealth;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * Interface for fetching the hybris is Healthy status from the server
 */

public interface HybrisHealthyCheckDataSource {

    /**
     * The path starts with a slash, so it resolves against the base URL's host and ignores any
     * base path.
     */
    @Headers({
            "Content-Type: application/json",
    })
    @GET("/mabe/api/v2/health")
    Single<HybrisHealth> getHybrisHealthy();

}
