/*
 * Gson model for the multi-language setting: an on/off switch plus the offered languages, with the
 * list null when absent.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class MultiLanguageEntity (
    @SerializedName("enableMultilang")
    val isEnableMultiLang : Boolean = false,
    @SerializedName("multiLanguageList")
    val languageListEntities: List<MultiLanguageListEntity>? = null
)
