/*
 * Carries forced and soft update values for Android and iOS; only the iOS values are declared
 * nullable.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ForceUpgrade(
    @SerializedName("forcedUpdateAndroid")
    val forcedUpdateAndroid: String,
    @SerializedName("softUpdateAndroid")
    val softUpdateAndroid: String,
    @SerializedName("softUpdateIos")
    val softUpdateIos: String?,
    @SerializedName("forcedUpdateIos")
    val forcedUpdateIos: String?
)
