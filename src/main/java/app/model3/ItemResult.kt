package app.model3

/**
 * One delivery option of a product: icon, title, price, description, "read more" link, formatted
 * price and its identifier.
 */
data class ItemResult(
    val icon: String,
    val title: String?,
    val price: String,
    val description: String,
    val readMoreTitle: String,
    val readMoreUrl: String,
    val priceFormattedValue: String,
    val identifier: String
)
