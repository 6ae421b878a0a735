/*
 * Gson model for a generic mobile item, filled by JSON key. Only resourceType is non-null. Each
 * entry in fields is a separate string-to-string map.
 */
package mobile

import com.google.gson.annotations.SerializedName

data class GenericMobileItemEntity(
    @SerializedName("description") val description: String?,
    @SerializedName("resourceType") val resourceType: String,
    @SerializedName("fields") val fields: List<Map<String, String>>?,
    @SerializedName("trackingID") val trackingID: String?,
    @SerializedName("accessibilityLabel") val accessibilityLabel: String?,
    @SerializedName("accessibilityHint") val accessibilityHint: String?
)
