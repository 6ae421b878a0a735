/*
 * Gson model for one navigation entry, holding a key, a label, a target screen, an optional web
 * link with its flag, an icon URL and web view options.
 */
package app.config2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NavigationEntity(
    @SerializedName("key")
    var key: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("linkToScreen")
    var linkToScreen: String,
    @SerializedName("webpageLinkUrl")
    var webpageLinkUrl: String?,
    @SerializedName("checkbox-webpage-link")
    var checkboxWebpageLink: Boolean?,
    @SerializedName("iconUrl")
    var iconUrl: String?,
    @SerializedName("webviewOptions")
    @Expose
    var webviewOptions: WebviewOptions
)
