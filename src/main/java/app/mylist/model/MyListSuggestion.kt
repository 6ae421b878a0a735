package app.mylist.model

/**
 * A product suggested for the list: code, marketing name and main image.
 */
data class MyListSuggestion(
    val code: String,
    val marketingName: String,
    val mainImage: String
)
