package app.mylist.model

/**
 * The list count after adding, the allowed maximum, and whether adding stays within it.
 */
data class AddToBasketResult(
    val itemCount: Int,
    val totalStoresCount: Int,
    val canIncrease: Boolean
) {
    /** The recipe screen's names: the list has room ("local"), and the allowed maximum. */
    val isLocal: Boolean get() = canIncrease
    val maxCount: Int get() = totalStoresCount
}
