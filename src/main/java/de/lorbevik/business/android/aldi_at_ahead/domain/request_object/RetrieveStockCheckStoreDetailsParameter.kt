/*
 * Body for one product's stock details at a store. Note that storeId is written under the key
 * storesList.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStockCheckStoreDetailsParameter(
        @SerializedName("productId")
        val productId : String,
        @SerializedName("storesList")
        val storeId : String)
