/*
 * Describes one offered language: its code, its display label, and title and save-button texts,
 * each left null when its key is missing.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class MultiLanguageListEntity (
    @SerializedName("languageCode")
    val languageCode: String? = null,
    @SerializedName("languageLabel")
    val languageLabel: String? = null,
    @SerializedName("titleLabel")
    val titleLabel: String? = null,
    @SerializedName("saveCtaLabel")
    val saveCtaLabel: String? = null
)
