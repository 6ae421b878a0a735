/*
 * Declares one Retrofit GET on the categories path, resolved from the host root, that loads the
 * list into a PreiskickListResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import preiskick.PreiskickListResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Data source layer for the preiskick list
 */
public interface PreiskickListConfigurationDataSource {
    /**
     * isAnonymous is an int here, so its decimal digits are sent, with 1 producing isAnonymous=1.
     * The three ids are always appended as query parameters.
     */
    @GET("/mabe/api/v2/categories")
    Single<PreiskickListResponse> getPreiskickList(@Query("catalogId") @NonNull String catalogId,
                                                   @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                   @Query("categoryId") @NonNull String categoryId,
                                                   @Query("isAnonymous") int isAnonymous);
}
