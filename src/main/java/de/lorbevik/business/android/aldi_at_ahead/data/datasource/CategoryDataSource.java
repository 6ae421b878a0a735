/*
 * Declares a single Retrofit GET on the relative categories path that loads a category description
 * into a CategoryEntity.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import app.catalog2.CategoryEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Data source layer for the category list
 */
public interface CategoryDataSource {
    @GET("categories")
    Single<CategoryEntity> retrieveSubcategoryScreenConfiguration(@NonNull @Query("catalogId") String catalogId,
                                                                  @NonNull @Query("catalogVersionId") String catalogVersionId,
                                                                  @NonNull @Query("categoryId") String categoryId);
}
