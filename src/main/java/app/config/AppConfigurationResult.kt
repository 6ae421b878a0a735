package app.config

/**
 * The store service facets (filter code and label) of the runtime configuration.
 */
data class AppConfigurationResult(
    val facetValues: List<FacetValueModel>
)
