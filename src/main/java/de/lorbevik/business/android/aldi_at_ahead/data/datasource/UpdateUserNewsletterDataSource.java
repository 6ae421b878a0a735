/*
 * Declares one Retrofit PATCH that sends newsletter preferences to the user resource.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ServiceStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PreferencesRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;

/**
 * Data source layer for user newsletter update
 */
public interface UpdateUserNewsletterDataSource {
    /**
     * Uses the same relative user path as updateUserFavouriteStore, changing only the body type,
     * and parses the reply into a ServiceStatus.
     */
    @PATCH("user")
    @Headers("Content-Type: application/json")
    Single<ServiceStatus> updateUserNewsletter(@Body @NonNull PreferencesRequest preferencesRequest);
}
