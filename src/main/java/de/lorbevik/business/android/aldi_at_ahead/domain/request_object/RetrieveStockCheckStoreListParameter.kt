/*
 * Body for finding stores with stock of a product around a point. lat and lon go out as latitude
 * and longitude, and radius is sent as a string.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStockCheckStoreListParameter(
        @SerializedName("latitude")
        val lat : Double,
        @SerializedName("longitude")
        val lon : Double,
        @SerializedName("productId")
        val productId : String,
        @SerializedName("radius")
        private val radius : String)
