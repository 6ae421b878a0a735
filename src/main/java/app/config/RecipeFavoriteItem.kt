package app.config

/**
 * A recipe sort option of the runtime configuration: its code and display label.
 */
data class RecipeFavoriteItem(val id: String, val label: String)
