/*
 * One item in a bulk list sync, used by MyListSyncRequest for both products and free texts. Every
 * field is nullable, and only code is readable from Kotlin.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists

import com.google.gson.annotations.SerializedName

data class AddMassiveMyListItemModel(
    @SerializedName("code")
    val code : String?,
    @SerializedName("name")
    private val name : String?,
    @SerializedName("quantity")
    private val quantity : Int?,
    @SerializedName("isCrossedOut")
    private val isCrossedOut : Boolean?,
    @SerializedName("lastUpdateDate")
    private val lastUpdateDate : Long?
)
