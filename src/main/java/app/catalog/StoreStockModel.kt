/*
 * Stock snapshot for a store, with a status enum decoded from short string codes.
 */
package app.catalog

data class StoreStockModel(
    val stockLevel: Int,
    val releaseDate: String?,
    val stockLevelMessage: String?,
    val stockLevelStatus: StockLevel?
) {

    companion object {
        val empty = StoreStockModel(0, null, "", null)
    }

    enum class StockLevel(private val code: String) {
        ON_SALE("A"),
        OUT_OF_STOCK("H"),
        LOW_IN_STOCK("B"),
        EMPTY(""),
        INVALID_STOCK("Invalid");

        companion object {

            /**
             * Linear scan over the entries; any code that matches none, such as "Z", yields
             * INVALID_STOCK instead of null.
             */
            fun fromCode(code: String): StockLevel =
                values().firstOrNull { it.code == code } ?: INVALID_STOCK
        }
    }
}
