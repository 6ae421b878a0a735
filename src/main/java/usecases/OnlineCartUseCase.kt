/*
 * Does the same as the in-store use case for the online reminder type. A save adds the product
 * with the request's token; otherwise the online entry is removed and any in-store entry is left
 * alone.
 */
package usecases

import app.data.cart.CartRepository
import app.restock.SaveProductRequest
import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sets (save) or removes the online availability reminder of a product (ProductInteractor3).
 */
class OnlineCartUseCase @Inject constructor(
    private val remindersRepository: CartRepository
) : ParameterizedCompletableUseCase<SaveProductRequest> {

    override fun executeWith(request: SaveProductRequest): Completable =
        if (request.isSave) {
            remindersRepository.addToCart(request.productId, RegistrationType.REGISTER_ONLINE, request.token)
        } else {
            // Only the REGISTER_ONLINE entry of this product is removed.
            remindersRepository.removeFromCart(request.productId, RegistrationType.REGISTER_ONLINE)
        }
}
