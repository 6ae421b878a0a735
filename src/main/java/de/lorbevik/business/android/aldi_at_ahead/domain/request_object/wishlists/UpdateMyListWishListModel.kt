/*
 * Gson request body for a list update, with a nullable name and untyped entries sent under
 * "entries".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class UpdateMyListWishListModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("entries") val modifyEntriesEntryModels: List<Any?>
)
