/*
 * Pairs the baseUrls and webViewUrls JSON objects into one configuration record.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class CoreConfigurationEntity(
    @SerializedName("baseUrls") var baseUrlEntity: BaseUrlEntity,
    @SerializedName("webViewUrls") var webViewUrl: WebviewUrls
)
