/*
 * Declares one Retrofit GET on product/search that loads matching products into a CatalogEntity.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.Nullable;

import product.model.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Data source layer for the product list from search
 */
public interface SearchResultsDataSource {
    /**
     * Every parameter is nullable, and Retrofit leaves out the null ones, so calling with all
     * three null requests plain product/search.
     */
    @GET("product/search")
    Single<CatalogEntity> retrieveProductList(@Nullable @Query("sort") String sort,
                                              @Nullable @Query("currentPage") Integer currentPage,
                                              @Nullable @Query("query") String query);
}
