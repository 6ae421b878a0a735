package app.config

/**
 * A store service filter: its code and the label shown for it.
 */
data class FacetValueModel(
    val code: String,
    val label: String?
)
