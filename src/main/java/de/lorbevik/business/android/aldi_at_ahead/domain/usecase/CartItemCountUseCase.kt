/*
 * Forwards the basket API's item-count stream, so screens can follow the cart's total item count
 * without depending on the API directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import network.api.BasketApi
import javax.inject.Inject

class CartItemCountUseCase @Inject constructor(private val cartRepository: BasketApi) {

    fun observeTotalItemCount(): Observable<Int> = cartRepository.observeItemCount()
}
