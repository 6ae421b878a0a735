package app.search.model

/**
 * A recent search: its id and term.
 */
data class CatalogItem(
    val id: String,
    val term: String
)
