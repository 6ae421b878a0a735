/*
 * Describes one store as parsed by Gson, combining its address, opening hours, features, geo point
 * and optional stock info with display and blocking details.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName
import product.model.Stock

/**
 * The timestamp is a var so StoreListResponseEntity can overwrite it with the response's timestamp
 * after parsing; all other properties are read-only. Nullable types mark nested parts the store
 * may lack, such as address, opening hours, closing date and stock info.
 */
data class StoreEntity(@SerializedName("timestamp") var timestamp: String,
                       @SerializedName("displayName") val displayedName: String,
                       @SerializedName("id") val id: String,
                       @SerializedName("name") val name: String?,
                       @SerializedName("openingHours") val openingHours: OpeningHoursEntity?,
                       @SerializedName("features") val features: StoreFeaturesEntity?,
                       @SerializedName("geoPoint") val geoPoint: GeoPointEntity?,
                       @SerializedName("formattedDistance") val formattedDistance: String,
                       @SerializedName("address") val address: AddressEntity?,
                       @SerializedName("closingDate") val closingDate: String?,
                       @SerializedName("displayAfterClosingMessage")
                       val displayAfterClosingMessage: Boolean,
                       @SerializedName("displayBeforeClosingMessage")
                       val displayBeforeClosingMessage: Boolean,
                       @SerializedName("storeType") val storeType: String?,
                       @SerializedName("blockingReason") val blockingReason: String,
                       @SerializedName("stockInfo") val storeStockInfoEntity: Stock?)
