package app.config

/**
 * One language of the multi-language configuration with the texts of its selection screen.
 */
data class AddressResponse(
    val languageCode: String,
    val languageLabel: String,
    val titleLabel: String,
    val saveCtaLabel: String
)
