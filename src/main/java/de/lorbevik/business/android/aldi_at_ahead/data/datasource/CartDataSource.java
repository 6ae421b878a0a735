/*
 * Declares the Retrofit endpoints for cart work: creating, listing, fetching and merging carts,
 * reserving a cart at checkout, and adding, changing or removing cart entries. Each method returns
 * an RxJava Single or Completable, and the request is only sent when that is subscribed to.
 * Relative paths such as "carts" resolve under the base URL's path, while paths starting with a
 * slash resolve from the host root and skip that path. Most calls also append isAnonymous as a
 * query flag, sent as true or false.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import app.cart.model.Cart;
import app.cart.model.CartsResponse;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import cartrequest.AddCartEntryRequest;
import cartrequest.CartRequest;
import cartrequest.CartsRequest;
import cartrequest.DeleteCartEntryRequest;
import cartrequest.MergeCartsRequest;
import cartrequest.ReserveCartRequest;
import cartrequest.UpdateCartEntryRequest;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Data source for all the cart related api calls
 */
public interface CartDataSource {

    @POST("carts")
    @Headers("Content-Type: application/json")
    Single<Cart> createCart(@Body CartRequest cartRequest, @Query("isAnonymous") boolean isAnonymous);

    /**
     * The leading slash makes this resolve from the host root. The request criteria travel as a
     * POST body rather than as query parameters.
     */
    @POST("/mabe/api/v2/carts")
    @Headers("Content-Type: application/json")
    Single<CartsResponse> getCarts(@Body CartsRequest cartsRequest);

    /**
     * The cart id is URL-encoded into the path, so an id containing a slash cannot add extra path
     * segments.
     */
    @POST("/mabe/api/v2/carts/{cartId}")
    @Headers("Content-Type: application/json")
    Single<Cart> getCart(@Path("cartId") String cartId, @Body CartRequest cartRequest);

    @POST("carts/{cartId}/entries")
    @Headers("Content-Type: application/json")
    Single<CartUpdateResult> addCartEntry(@Path("cartId") String cartId, @Body AddCartEntryRequest addToCartRequest, @Query("isAnonymous") boolean isAnonymous);

    @HTTP(method = "DELETE", path = "carts/{cartId}/entries/{entryNumber}", hasBody = true)
    @Headers("Content-Type: application/json")
    Completable deleteCartEntry(@Path("cartId") String cartId, @Path("entryNumber") int entryNumber, @Body DeleteCartEntryRequest deleteFromCartRequest,
                                @Query("isAnonymous") boolean isAnonymous);

    /**
     * Both ids go into the path, so cart "c1" with entry 3 and isAnonymous false becomes
     * carts/c1/entries/3?isAnonymous=false.
     */
    @PATCH("carts/{cartId}/entries/{entryNumber}")
    @Headers("Content-Type: application/json")
    Single<CartUpdateResult> updateCartEntry(@Path("cartId") String cartId, @Path("entryNumber") int entryNumber, @Body UpdateCartEntryRequest updateCartEntryRequest,
                                             @Query("isAnonymous") boolean isAnonymous);

    @POST("carts/checkout")
    @Headers("Content-Type: application/json")
    Completable reserveUserCart(@Body ReserveCartRequest reserveCartRequest, @Query("isAnonymous") boolean isAnonymous);

    @POST("carts/mergecart")
    @Headers("Content-Type: application/json")
    Single<Cart> mergeCarts(@Body MergeCartsRequest mergeCartsRequest, @Query("isAnonymous") boolean isAnonymous);
}
