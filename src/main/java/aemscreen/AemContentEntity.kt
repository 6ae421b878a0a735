package aemscreen

import com.google.gson.annotations.SerializedName

/**
 * One content entry of a screen; description names the platform, fields are single-entry maps.
 */
data class AemContentEntity(@SerializedName("description") val description: String?,
                            @SerializedName("fields") val fields: List<Map<String, String>>)
