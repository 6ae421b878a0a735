/*
 * Parses a store list and copies the response timestamp onto each store whenever the list is read.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.annimon.stream.Stream
import com.google.gson.annotations.SerializedName

data class StoreListResponseEntity(@SerializedName("stores") private val stores: List<StoreEntity>?,
                                   @SerializedName("timestamp") private val timestamp: String) {

    /** Returns the stores, each stamped with this response's timestamp. */
    fun getStores(): List<StoreEntity>? {
        attachTimestamps()
        return stores
    }

    private fun attachTimestamps() {
        // ofNullable yields an empty stream for a null list, so nothing is stamped and getStores
        // returns null.
        Stream.ofNullable<StoreEntity>(stores).forEach { storeEntity -> storeEntity.timestamp = timestamp }
    }
}
