/*
 * Completes once the cart repository's loadProducts(true) succeeds, dropping the loaded value and
 * passing on any error.
 */
package app.usecase

import app.data.cart.CartRepository
import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearSessionUseCase
    @Inject
    constructor(private val repository: CartRepository) : CompletableUseCase {
        override fun execute(): Completable = repository.loadProducts(true).ignoreElement()
    }
