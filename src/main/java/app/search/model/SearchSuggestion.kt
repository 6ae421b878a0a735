package app.search.model

/**
 * A search suggestion (product term or store place): its id and the text shown.
 */
data class SearchSuggestion(
    val id: String,
    val term: String
)
