/*
 * Holds the stores from a stock lookup response, with the source longitude and latitude kept
 * private as strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

data class StoreDetailStockInfoEntity(
        @SerializedName("stores")
        val storeEntities: ArrayList<StoreEntity>,
        @SerializedName("sourceLongitude")
        private val sourceLongitude: String,
        @SerializedName("sourceLatitude")
        private val sourceLatitude: String) {

}
