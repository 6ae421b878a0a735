package models

import cart.CartEntryModel

/**
 * The result of a cart change, built by CartDataMapper: the entry's new quantity, how much was
 * added, and the changed entry (null when the response had none).
 */
data class CartUpdateModel(
    val quantity: Int,
    val quantityAdded: Int,
    val entry: CartEntryModel?
) {
    /** The recipe screen reads the added amount as its result code (0: nothing was added). */
    val resultCode: Int get() = quantityAdded
}
