/*
 * Gson model of the go-live section: "otherConfiguration" holds feature flags and "newsletter" the
 * optional newsletter checkbox settings.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ConfigurationGoLive(
    @SerializedName("otherConfiguration")
    var otherConfiguration: AppFeatureFlags,

    @SerializedName("newsletter")
    var newsLetterCheckBoxConfig: NewsLetterConfig?
) {
    override fun toString(): String =
        "ConfigurationGoLiveEntity(otherConfiguration=$otherConfiguration, " +
            "newsLetterCheckBoxConfig=$newsLetterCheckBoxConfig)"
}
