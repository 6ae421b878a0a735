package app.mylist.suggestions

import com.google.gson.annotations.SerializedName

/**
 * The response of the product search suggestions request: the suggested terms.
 */
data class SearchSuggestionEntity(
    @SerializedName("suggestions")
    val suggestions: List<searchentity.SearchSuggestionEntity>?
)
