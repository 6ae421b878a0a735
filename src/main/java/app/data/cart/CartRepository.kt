package app.data.cart

import app.data.model.CartProduct
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.b_2
import io.reactivex.t_2

interface CartRepository {
    fun loadProducts(forceRefresh: Boolean): t_2<List<CartProduct>>
    fun refresh(): b_2
    /**
     * The cart is identified by cartId plus registration type. Removal takes no product code,
     * unlike adding.
     */
    fun addToCart(cartId: String, registrationType: RegistrationType, productCode: String): b_2
    fun removeFromCart(cartId: String, registrationType: RegistrationType): b_2
}
