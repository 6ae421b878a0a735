/*
 * Declares the operations a basket view implements. Basket logic uses them to render products in
 * several forms, an empty basket, an error message, a cleared view or a newly added product,
 * without depending on a concrete screen class.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

interface BasketViewCallbacks {

    fun showProductWithPrice(
        id: String,
        price: Double,
        imageUrl: String?,
        labels: List<String>,
        unit: String,
        quantity: Int,
        type: String,
    )

    fun showProductWithQuantities(
        id: String,
        price: Double,
        imageUrl: String?,
        labels: List<String>,
        quantity: Int,
        maxQuantity: Int,
        unit: String,
    )

    /**
     * Unlike the other product display methods, this one takes a non-null image URL, so callers
     * must resolve a missing image first.
     */
    fun showProductWithFlag(id: String, isFlagged: Boolean, imageUrl: String, price: Double, unit: String)

    fun showEmptyBasket()

    fun showErrorMessage(message: String)

    fun clearView()

    fun showAddedProductInfo(id: String, price: Double, imageUrl: String?, labels: List<String>, unit: String)
}
