/*
 * Declares a Retrofit POST that sends a product list request and returns an ItemsResponse.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

import app.network.dto.ItemsResponse;

public interface ShortUrlDataSource {

    /**
     * Gson serializes the request object as the JSON body.
     */
    @POST("short-url-list")
    Single<ItemsResponse> getShortUrls(@Body @NonNull ProductListRequest request);

}
