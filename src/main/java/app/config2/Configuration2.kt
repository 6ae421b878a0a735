/*
 * Gson model joining the nullable runtime and go-live configuration sections; note the JSON key
 * "configurationGolive" has a lowercase l.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class Configuration2(
    @SerializedName("configurationRuntime")
    var configurationRuntime: ConfigurationRuntime?,

    @SerializedName("configurationGolive")
    var configurationGoLive: ConfigurationGoLive?
) {

    /**
     * Plain aliases returning the same backing objects.
     */
    val runtimeConfiguration: ConfigurationRuntime?
        get() = configurationRuntime

    val goLiveConfiguration: ConfigurationGoLive?
        get() = configurationGoLive

    /**
     * Prints under the label ConfigurationEntity.
     */
    override fun toString(): String =
        "ConfigurationEntity(configurationRuntime=$configurationRuntime, configurationGoLive=$configurationGoLive)"
}
