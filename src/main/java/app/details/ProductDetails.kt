package app.details

/**
 * The answer to a voucher PIN redemption: the branch and store, the status and its message, and the
 * redeemed product with its PIN, value and price.
 */
class ProductDetails(
    val branch: Int,
    val store: Int,
    val status: Int,
    val statusMessage: String,
    val productId: String,
    val pin: String,
    val value: Int,
    val price: Int,
    val name: String,
    val image: String,
    val formattedPrice: String,
    val timeStamp: String?
)
