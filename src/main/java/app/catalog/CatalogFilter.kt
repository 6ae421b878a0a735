package app.catalog

/**
 * The product safety contact of a product: contact name, address and e-mail.
 */
data class CatalogFilter(
    val name: String,
    val address: String,
    val email: String
)
