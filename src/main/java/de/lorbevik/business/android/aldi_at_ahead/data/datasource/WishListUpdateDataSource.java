/*
 * Declares one Retrofit GET that loads wish list products into a CatalogEntity.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.Nullable;

import product.model.CatalogEntity;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Data source layer for the product wish list
 */
public interface WishListUpdateDataSource {
    /**
     * Targets the same product/search path as SearchResultsDataSource. The primitive iswishlist
     * flag is always sent as true or false, while null sort, page or query values are left out.
     */
    @GET("product/search")
    Single<CatalogEntity> retrieveWishListProductList(@Nullable @Query("sort") String sort,
                                                      @Nullable @Query("currentPage") Integer currentPage,
                                                      @Nullable @Query("query") String query,
                                              @Query("iswishlist") boolean isWishlist);
}
