/*
 * Immutable value holder pairing a string id with a term.
 */
package app.model6

data class RecentSearchViewModel(
    val id: String,
    val term: String
)
