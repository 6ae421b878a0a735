/*
 * Contract for persisting a cart id and a flag marking the cart merged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

/**
 * Persists cart session fields.
 */
interface CartStorage {
    fun isCartMerged(): Boolean

    fun setCartId(cartId: String)

    fun markCartMerged()

    fun getCartId(): String
}
