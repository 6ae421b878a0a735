/*
 * Declares a single Retrofit GET that fetches one product by its code, passed as the product_code
 * query parameter and resolved from the host root.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import androidx.annotation.NonNull;

import product.model.Product;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Data source layer for the product details
 */
public interface CatalogItemDetailsPageDataSource {
    @GET("/mabe/api/v2/product")
    @Headers("Content-Type: application/json")
    Single<Product> retrieveCatalogItemDetails(@NonNull @Query("product_code") String productCode);
}
