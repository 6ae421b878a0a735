/*
 * Gson model of six webview page URL strings, keyed by JSON names such as paymentPage and
 * warrantyPortal; a missing key can leave a field null despite its non-null type.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class WebviewUrls(
    @SerializedName("paymentPage")
    var paymentPage: String,

    @SerializedName("details")
    var details: String,

    @SerializedName("preferences")
    var preferences: String,

    @SerializedName("checkoutGuest")
    var checkoutGuest: String,

    @SerializedName("checkoutLoggedIn")
    var checkoutLoggedIn: String,

    @SerializedName("warrantyPortal")
    var warrantyPortal: String
) {
    /**
     * Prints under the label WebviewUrlEntity.
     */
    override fun toString(): String =
        "WebviewUrlEntity(paymentPage=$paymentPage, details=$details, preferences=$preferences, " +
            "checkoutGuest=$checkoutGuest, checkoutLoggedIn=$checkoutLoggedIn, warrantyPortal=$warrantyPortal)"
}
