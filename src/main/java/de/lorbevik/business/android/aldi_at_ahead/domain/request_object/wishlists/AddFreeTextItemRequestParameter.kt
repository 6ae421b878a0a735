/*
 * Body for adding a free-text item to a user's list. Its fields are private, so only Gson reads
 * them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class AddFreeTextItemRequestParameter(
        @SerializedName("userId")
        private val userId : String,
        @SerializedName("freeText")
        private val freeText : String
)
