/*
 * Holds one suggestion entry read by Gson from the code, marketingName and mainImage keys; its
 * fields are mutable.
 */
package app.mylist.suggestions

import com.google.gson.annotations.SerializedName

data class MyListSuggestionEntryEntity(
    @SerializedName("code")
    var code: String,
    @SerializedName("marketingName")
    var marketingName: String,
    @SerializedName("mainImage")
    var mainImage: String
)
