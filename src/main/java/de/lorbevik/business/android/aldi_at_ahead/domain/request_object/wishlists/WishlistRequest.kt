package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

/**
 * Body of the wishlist calls that only name the user whose lists are read or changed.
 */
class WishlistRequest(
    @SerializedName("userId")
    private val userId: String)
