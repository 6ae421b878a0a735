package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import io.reactivex.Single;

import app.model4.StatusResponse;

import retrofit2.http.GET;

/**
 * Data source layer for the server time
 */
public interface GoLiveDataSource {
    /**
     * Relative path with no parameters, so every call asks for the same resource.
     */
    @GET("servertime")
    Single<StatusResponse> getServerTimeStamp();
}
