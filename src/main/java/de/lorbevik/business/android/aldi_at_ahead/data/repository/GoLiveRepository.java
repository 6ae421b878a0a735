/*
 * Implements LocaleApi by returning the data source's server time stamp Single unchanged;
 * getLocale adds no mapping, caching or error handling of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;

import app.model4.StatusResponse;

import network.api.LocaleApi;

import io.reactivex.Single;

import javax.inject.Inject;

public class GoLiveRepository implements LocaleApi {

    @NonNull
    private GoLiveDataSource goLiveDataSource;

    /**
     * Constructor of {@link GoLiveRepository}
     */
    @Inject
    public GoLiveRepository(GoLiveDataSource goLiveDataSource) {
        this.goLiveDataSource = goLiveDataSource;
    }

    @Override
    public Single<StatusResponse> getLocale() {
        return goLiveDataSource.getServerTimeStamp();
    }
}
