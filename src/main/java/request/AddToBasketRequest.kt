package request

/**
 * A change to one cart line. [quantityChange] is signed: positive adds, negative takes off. The
 * short form takes that signed change as it is; its flag tells its callers an add (true) from a
 * stepper's step (false), which they read again on the answer. [replace] (manual input) makes the
 * quantity the new total instead of a change; [pinRequested] and [source] go with pinned products.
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
        this(productCode, quantity, emptyList(), false, null, false)
}
