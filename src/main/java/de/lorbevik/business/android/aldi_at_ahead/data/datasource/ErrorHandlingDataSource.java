/*
 * Declares one Retrofit POST that sends an ErrorResponse as JSON to errormessage under the base
 * URL. Its Completable reports only whether the request succeeded and reads nothing back.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ErrorResponse;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Data source layer for sending error messages
 */
public interface ErrorHandlingDataSource {
    @NonNull
    @Headers("Content-Type: application/json")
    @POST("errormessage")
    Completable errorRequest(@Body ErrorResponse errorResponse);
}
