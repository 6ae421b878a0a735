package request

/**
 * A change to one cart line. [quantityChange] is signed: the short form takes a count and whether
 * it is added (positive) or taken off (negative). [replace] (manual input) makes the quantity the
 * new total instead of a change; [pinRequested] and [source] go with pinned products.
 */
class AddToBasketRequest(
    val productCode: String,
    val quantityChange: Int,
    val services: List<String>,
    val pinRequested: Boolean,
    val source: String?,
    val replace: Boolean
) {
    constructor(productCode: String, quantity: Int, increase: Boolean) :
        this(productCode, if (increase) quantity else -quantity, emptyList(), false, null, false)
}
