/*
 * Declares one Retrofit GET on product/catalog that loads a page of catalog entries into a
 * CatalogEntity.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import product.model.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Data source layer for the recipe list
 */
public interface RecipeListDataSource {
    /**
     * Retrofit leaves out any query parameter whose value is null, so only catalogCode is certain
     * to be sent. For example, catalogCode x with currentPage 2 and no sort or query gives
     * product/catalog?catalogCode=x&currentPage=2.
     */
    @GET("product/catalog")
    Single<CatalogEntity> retrieveRecipeList(@NonNull @Query("catalogCode") String catalogCode,
                                             @Nullable @Query("sort") String sort,
                                             @Nullable @Query("currentPage") Integer currentPage,
                                             @Nullable @Query("query") String query);
}
