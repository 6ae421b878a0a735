/*
 * Request for stores near a coordinate for a product. The @SerializedName keys fix the JSON field
 * names, and radius is serialized as a string.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStoreListParameter(
		@SerializedName("lat") val lat: Double,
		@SerializedName("lon") val lon: Double,
		@SerializedName("productId") val productId: String,
		@SerializedName("radius") val radius: String
) {
	override fun toString(): String {
		return "RetrieveStoreListParameter(lat=$lat, lon=$lon, productId=$productId, radius=$radius)"
	}
}
