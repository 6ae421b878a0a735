/*
 * One free-text entry in a list update. uniqueEntryId goes out as id, and isCrossedOut and
 * quantity are strings, so the JSON holds them as quoted text.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class UpdateMyListFreeTextItemModel(
        @SerializedName("id")
        private val uniqueEntryId : String,
        @SerializedName("isCrossedOut")
        private val isCrossedOut : String,
        @SerializedName("freeText")
        private val freeText : String,
        @SerializedName("quantity")
        private val quantity : String)
