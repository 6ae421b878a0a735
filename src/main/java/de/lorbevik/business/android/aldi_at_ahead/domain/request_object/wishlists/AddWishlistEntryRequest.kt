/*
 * Body for adding one product to a user's wishlist, including whether it is crossed out.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * quantity defaults to 1, so callers that omit it add a single unit.
 */
data class AddWishlistEntryRequest(
        @SerializedName("userId")
        private val userId : String,
        @SerializedName("productCode")
        private val productCode : String,
        @SerializedName("isCrossedOut")
        private val isCrossedOut : Boolean,
        @SerializedName("quantity")
        private val quantity: Int = 1)
