/*
 * Defines the cart data contract: products come back as a Single list, and a caller can force a
 * refresh, while refresh, add and remove report only completion or error.
 */
package app.data.cart

import app.data.model.CartProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.Completable
import io.reactivex.Single

interface CartRepository {
    fun loadProducts(forceRefresh: Boolean): Single<List<CartProduct>>
    fun refresh(): Completable
    fun addToCart(cartId: String, registrationType: RegistrationType, productCode: String): Completable
    fun removeFromCart(cartId: String, registrationType: RegistrationType): Completable
}
