/*
 * Body for updating a user's list, with the model list written under the key wishlist.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class UpdateMyListAPIRequestModel(
        @SerializedName("userId")
        private val userId : String,
        @SerializedName("wishlist")
        private val wishListRequestModelList : List<UpdateMyListWishListModel>)
