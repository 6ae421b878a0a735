package preference

import com.google.gson.annotations.SerializedName

/**
 * One of the user's preferences (e.g. a newsletter opt-in) as the profile response lists it.
 */
data class PreferenceEntity(
    @SerializedName("code") val code: String,
    @SerializedName("enabled") val isEnabled: Boolean
)
