/*
 * Gson model of webview display options; @Expose matters only when Gson is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package app.config2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebviewOptions(
    @Expose
    @SerializedName("webviewType")
    val webviewType: String,

    @Expose
    @SerializedName("webviewExitIcon")
    val webviewExitIcon: String,

    @Expose
    @SerializedName("webviewTitle")
    val webviewTitle: String,

    @Expose
    @SerializedName("sharingButton")
    val isSharingButton: Boolean = false,

    @Expose
    @SerializedName("webviewSearchIcon")
    val isWebviewSearchIcon: Boolean = true
) {
    /**
     * Empty strings, with sharing off and the search icon on from the defaults.
     */
    constructor() : this("", "", "")
}
