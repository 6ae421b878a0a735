/*
 * Declares the wishlist REST calls for Retrofit. They cover suggestion search, loading one or all
 * wishlists, adding and removing entries, creating and deleting lists, and bulk update, delete and
 * sync. Relative paths resolve against the Retrofit base URL. Paths starting with "/" replace the
 * base URL's path, so the v2 and v3 calls reach fixed versioned paths on the same host.
 * Completable calls report only success or failure.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist

import app.mylist.suggestions.MyListSuggestionsEntity
import app.wishlist.data2.CreateWishlistResponseEntity
import app.wishlist.data2.FreeTextWishlist
import app.wishlist.data2.WishlistDetails
import app.wishlist.data2.WishlistsResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddFreeTextItemRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.AddWishlistEntryRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.UpdateMyListAPIRequestModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistCreateRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistRequest
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WishlistDataSource {

    /**
     * Retrofit leaves out null query values, so a null term or pageSize is not sent at all.
     */
    @GET("product/wishlistsuggestions")
    fun retrieveWishListSuggestionsList(
        @Query("term")
        term: String?,
        @Query("pageSize")
        pageSize: Int?
    ): Single<MyListSuggestionsEntity>

    /**
     * @param wishlistId the id of the wishlist to load
     * @param request    the request body
     * @return a Single of the wishlist details
     */
    @Headers("Content-Type: application/json")
    @POST(value = "/mabe/api/v3/wishlists/{wishlistId}")
    fun retrieveWishlist(@Path("wishlistId") wishlistId: String?, @Body request: WishlistRequest?): Single<WishlistDetails>

    /**
     * @param wishlistId the id of the wishlist
     * @param entries    the entry to remove
     * @param customerId the id of the customer
     */
    @DELETE(value = "wishlists/{wishlistId}/entries/{entry}")
    @Headers("Content-Type: application/json")
    fun removeEntry(@Path("wishlistId") wishlistId: String?, @Path("entry") entries: Int, @Query("userId") customerId: String?): Completable

    /**
     * Uses the same relative path as addFreeTextEntry; only the body type differs between the two
     * calls.
     */
    @Headers("Content-Type: application/json")
    @POST(value = "wishlists/{wishlistId}")
    fun addEntry(@Body request: AddWishlistEntryRequest?, @Path("wishlistId") wishlistId: String?): Completable

    /**
     * Returns the created list's response entity rather than just completing.
     */
    @Headers("Content-Type: application/json")
    @POST(value = "wishlists")
    fun createWishlist(@Body request: WishlistCreateRequest?): Single<CreateWishlistResponseEntity>

    /**
     * The customer id is sent as the userId query parameter, as in removeEntry.
     */
    @DELETE(value = "wishlists/{wishlistId}")
    @Headers("Content-Type: application/json")
    fun deleteWishList(@Path("wishlistId") wishlistId: String?, @Query("userId") customerId: String?): Completable

    /**
     * The placeholder is named freeTextId, but the value comes from the wishListId parameter.
     */
    @Headers("Content-Type: application/json")
    @POST("wishlists/{freeTextId}")
    fun addFreeTextEntry(@Body request: AddFreeTextItemRequestParameter?, @Path("freeTextId") wishListId: String?): Completable

    /**
     * Shares its path and body type with deleteMyListEntry; only the HTTP method tells an update
     * from a delete.
     */
    @PATCH("/mabe/api/v2/wishlists")
    @Headers("Content-Type: application/json")
    fun modifyEntries(@Body request: UpdateMyListAPIRequestModel): Completable

    @HTTP(method = "DELETE", path = "/mabe/api/v2/wishlists", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteMyListEntry(@Body request: UpdateMyListAPIRequestModel): Completable

    /**
     * A bulk sync that answers with the full WishlistsResponse instead of completing empty.
     */
    @PATCH("/mabe/api/v2/wishlists/addTowishlistMassive")
    @Headers("Content-Type: application/json")
    fun addToMyListMassive(@Body request: MyListSyncRequest): Single<WishlistsResponse>

    /**
     * Uses POST rather than GET because a WishlistRequest body must be sent.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v3/wishlists/all")
    fun retrieveWishlists(@Body request: WishlistRequest?): Single<WishlistsResponse>

    /**
     * Follows the same v3 path pattern as retrieveWishlist, but decodes the response as a
     * FreeTextWishlist.
     */
    @Headers("Content-Type: application/json")
    @POST("/mabe/api/v3/wishlists/{freeTextId}")
    fun retrieveFreeTextlist(@Path("freeTextId") freeTextId: String?, @Body request: WishlistRequest?): Single<FreeTextWishlist>
}
