package cart

import app.catalog.ProductDetails

/**
 * A cart as the app works with it, built from the cart entity by CartItemDataMapper.
 */
data class CartModel(
    val code: String?,
    val unitsCount: Int,
    val price: ProductDetails?,
    var entries: List<CartEntryModel>,
    val guid: String?,
    val timeStamp: String?,
    val isAmendmentMode: Boolean
)
