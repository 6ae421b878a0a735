/*
 * Immutable value holder pairing a string id with a term.
 */
package app.model6

data class SearchSuggestionViewModel(
    val id: String,
    val term: String
)
