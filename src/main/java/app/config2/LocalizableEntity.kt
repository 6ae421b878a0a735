/*
 * Holds a nullable string-to-string map read from the localizableMap JSON key.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class LocalizableEntity(
    @SerializedName("localizableMap")
    val localizableHashMap: Map<String, String>?
)
