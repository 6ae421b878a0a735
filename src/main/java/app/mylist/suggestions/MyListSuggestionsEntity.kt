/*
 * Wraps the list Gson reads from the wishlistsuggestions key, which stays null when the key is
 * missing.
 */
package app.mylist.suggestions

import com.google.gson.annotations.SerializedName

data class MyListSuggestionsEntity(
    @SerializedName("wishlistsuggestions")
    val wishListSuggestions: List<MyListSuggestionEntryEntity>? = null)
