package app.config

/**
 * Whether the app offers several languages, and which.
 */
data class MultiLanguageModel(
    val isEnabled: Boolean,
    val languageListModels: List<AddressResponse>
)
