package app.config

/**
 * The product sort options of the runtime configuration, in their configured order.
 */
data class ConfigResponse(
    val productSorts: List<ProductSortDataModel>
)
