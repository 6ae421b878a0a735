package app.basket

/**
 * Two items with the same code and labels are equal even when saveEnabled differs.
 */
data class MultiLanguageListViewModel(
    val languageCode: String,
    val languageLabel: String,
    val titleLabel: String,
    val saveCtaLabel: String
) {

    // Not part of equals, hashCode or toString.
    var saveEnabled: Boolean = false
}
