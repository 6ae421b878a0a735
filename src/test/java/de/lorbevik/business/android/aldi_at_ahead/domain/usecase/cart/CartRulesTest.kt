/*
 * Checks which basket back-end answers UpdateCartItemUseCase accepts as a done cart change, and
 * that CartNotEmptyUseCase turns an empty cart into an error. The Basket fake answers an update
 * with a fixed resulting quantity and echoes the requested one. It derives cart contents and
 * emptiness from the cart it was given.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import app.model2.LabeledEntry
import cart.CartModel
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import models.CartUpdateModel
import network.api.BasketApi
import org.junit.Test
import request.AddToBasketRequest

/** Which answers of the basket back end count as a done cart change, and the non-empty cart check. */
class CartRulesTest {

    /**
     * quantityAfter is the quantity reported after any update. isBasketEmpty is true when the cart
     * or its entries are null or empty.
     */
    private class Basket(val quantityAfter: Int = 0, val cart: CartModel? = null) : BasketApi {
        override fun getCartItems(): Single<CartModel> = Single.just(cart)
        override fun getBasketDetails(): Single<CartModel> = Single.just(cart)
        override fun removeMatchingEntry(productCode: String, serviceCodes: List<String>, isPinRequested: Boolean, selectedPinCode: String?) =
            Completable.complete()
        override fun clearBasket() = Completable.complete()
        override fun addOrUpdateEntry(
            productCode: String, serviceCodes: List<String>?, quantity: Int, isPinRequested: Boolean,
            selectedPinCode: String?, replace: Boolean
        ): Single<CartUpdateModel> = Single.just(CartUpdateModel(quantityAfter, quantity, null))
        override fun observeItemCount(): Observable<Int> = Observable.just(0)
        override fun isBasketEmpty(): Single<Boolean> = Single.just(cart?.entries.isNullOrEmpty())
        override fun getBasketSummary(): Single<LabeledEntry> = Single.never()
        override fun mergeLocalCart(localCartId: String?) = Completable.complete()
    }

    @Test
    fun addingIsAcceptedWhateverQuantityComesBack() {
        // A positive change is accepted even though the basket reports 0 afterwards.
        UpdateCartItemUseCase(Basket(quantityAfter = 0)).execute(AddToBasketRequest("1", 2, true))
            .test().assertValue { it.quantity == 0 }
    }

    @Test
    fun takingOffPassesAlsoWhenTheLineComesBackRemoved() {
        // A change of -1 that leaves the line at 0 also passes.
        UpdateCartItemUseCase(Basket(quantityAfter = 0)).execute(AddToBasketRequest("1", -1, false))
            .test().assertValue { it.quantity == 0 }
    }

    @Test
    fun aChangeOfZeroNeverCounts() {
        // A requested change of 0 is an error, even though the basket reports 5.
        UpdateCartItemUseCase(Basket(quantityAfter = 5)).execute(AddToBasketRequest("1", 0, true))
            .test().assertError(Throwable::class.java)
    }

    @Test
    fun anEmptyCartIsAnErrorForCartNotEmpty() {
        val empty = CartModel("", 0, null, emptyList(), "", "", false)
        // The cart has an empty entry list, so the use case ends in NoSuchElementException.
        CartNotEmptyUseCase(Basket(cart = empty)).execute().test().assertError(NoSuchElementException::class.java)
    }
}
