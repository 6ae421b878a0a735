package searchentity

import com.google.gson.annotations.SerializedName

/**
 * One search suggestion of the suggestions response, filled by Gson.
 */
data class SearchSuggestionEntity(
    @SerializedName("value")
    val value: String
)
