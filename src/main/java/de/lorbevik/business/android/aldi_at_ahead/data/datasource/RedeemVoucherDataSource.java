/*
 * Declares one Retrofit POST that applies a voucher pin to a cart and parses the reply into a
 * ProductInfo.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UserSessionRequest;

import io.reactivex.Single;

import app.model4.ProductInfo;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Data source for redeeming a voucher pin on a cart
 */
public interface RedeemVoucherDataSource {

    /**
     * Both ids are URL-encoded into the path, the leading slash resolves it from the host root,
     * and a UserSessionRequest goes as the JSON body.
     */
    @POST("/mabe/api/v2/user/carts/{cartId}/pinvoucher/{pinId}")
    @Headers("Content-Type: application/json")
    Single<ProductInfo> getPinStatus(@Path("cartId") String cartId, @Path("pinId") String pinId, @Body UserSessionRequest userSessionRequest);

}
