/*
 * Forwards error reports to ErrorHandlingDataSource under ErrorReportApi and adds no logic; the
 * returned Completable is the data source's own, so when the request runs and how it fails is up
 * to that source.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorResponse;

import network.api.ErrorReportApi;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ErrorRepository implements ErrorReportApi {

    @NonNull
    private final ErrorHandlingDataSource errorHandlingDataSource;

    @Inject
    public ErrorRepository(@NonNull ErrorHandlingDataSource errorHandlingDataSource) {
        this.errorHandlingDataSource = errorHandlingDataSource;
    }

    @NonNull
    @Override
    public Completable errorRequest(@NonNull ErrorResponse errorResponse) {
        return errorHandlingDataSource.errorRequest(errorResponse);
    }
}
