/*
 * Gson model for newsletter consent settings. It holds a direct-marketing text, the consent
 * combinations to check and the list of offered preferences. Every field has a default, so missing
 * keys give false or null.
 */
package app.config2

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NewsLetterConfig(
    @SerializedName("directMarketing")
    val directMarketing: String? = null,
    @SerializedName("checkNewsLetter")
    val isCheckNewsLetter: Boolean = false,
    @SerializedName("checkDirectMarketing")
    val isCheckDirectMarketing: Boolean = false,
    @SerializedName("checkNewsletterAndDirectMarketing")
    val isCheckNewsLetterAndDirectMarketing: Boolean = false,
    @SerializedName("checkDirectMarketingAndTermsAndPrivacy")
    val isCheckDirectMarketingAndTermsAndPrivacy: Boolean = false,
    @SerializedName("preferences")
    val preferences : ArrayList<NewsLetterPreferences>? = null
)
