/*
 * Gson model holding one string read from JSON key "webView".
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class BaseUrlEntity(
    @SerializedName("webView")
    var webView: String
)
