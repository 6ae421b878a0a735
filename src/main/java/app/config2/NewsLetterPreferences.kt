/*
 * Gson model for one newsletter preference, made of a code and its display label.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class NewsLetterPreferences (
    @SerializedName("code")
    var code : String,
    @SerializedName("label")
    var label :String
){
    /**
     * Read on each access, so it follows any later change to the mutable code.
     */
    val codeValue: String
        get() = code
}
