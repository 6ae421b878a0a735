/*
 * Declares one Retrofit GET on the relative categories path that parses the reply into a
 * SubcategoryContainer.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.dto2.SubcategoryContainer;

/**
 * Data source layer for category list
 */
public interface ZenneTixConfigurationDataSource {
    /**
     * The path matches CategoryDataSource, but this call also sends isAnonymous as true or false
     * next to the three required ids.
     */
    @GET("categories")
    Single<SubcategoryContainer> getZenneTix(@Query("catalogId") @NonNull String catalogId,
                                                @Query("catalogVersionId") @NonNull String catalogVersionId,
                                                @Query("categoryId") @NonNull String categoryId,
                                                @Query("isAnonymous") boolean isAnonymous);
}
