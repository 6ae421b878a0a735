package app.config

/**
 * One walkthrough page: image URL, title and subtitle, each shown only when present.
 */
data class WalkThroughCardConfiguration(
    val image: String?,
    val title: String?,
    val subtitle: String?
)
