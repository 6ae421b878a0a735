/*
 * Gson request body for one list entry; uniqueEntryId is serialized under the key "id", and every
 * field, quantity included, is a string.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class UpdateMyListProductItemModel(
    @SerializedName("id") val uniqueEntryId: String,
    @SerializedName("isCrossedOut") val isCrossedOut: String,
    @SerializedName("productCode") val productCode: String,
    @SerializedName("quantity") val quantity: String
)
