/*
 * Checks that LoginUseCase treats sign-in followed by loading the user's products as one unit, and
 * repeats the whole unit once when it fails. The Auth fake fails its first few sign-ins, and the
 * Products fake counts loads. Together they show how many times each step ran. The basket API is a
 * proxy that throws on any call.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.data.cart.CartRepository
import app.data.model.CartProduct
import app.model.DisplayItem
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAuthRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.Completable
import io.reactivex.Single
import model.ApiResponse
import network.api.BasketApi
import network.api.BasketRepository
import org.junit.Assert.assertEquals
import org.junit.Test

/** A login (sign-in, then the user's products) is tried once more as a whole when it fails. */
class LoginRetryTest {

    /**
     * The first `failures` sign-ins fail with a message naming the attempt number. defer runs the
     * counter on every subscription, so a resubscription counts as a new attempt.
     */
    private class Auth(private val failures: Int) : BasketRepository {
        var attempts = 0
        override fun login(loginRequest: LoginRequest): Completable = Completable.defer {
            attempts++
            if (attempts <= failures) Completable.error(IllegalStateException("sign-in $attempts")) else Completable.complete()
        }
        /**
         * These answers are fixed, and those that never emit would hang any test that waited on
         * them.
         */
        override fun getAuthInfo(): Single<DisplayItem> = Single.never()
        override fun hasSession(): Single<Boolean> = Single.just(true)
        override fun loginSocialUser(socialAuthRequest: SocialAuthRequest): Single<ApiResponse> = Single.never()
        override fun loginSocialPassword(socialRegistrationRequest: SocialRegistrationRequest): Single<ApiResponse> = Single.never()
        override fun loginSocialEmail(socialLoginRequest: SocialLoginRequest): Single<ApiResponse> = Single.never()
        override fun refresh() = Completable.complete()
        override fun clear() = Completable.complete()
    }

    private class Products : CartRepository {
        var loads = 0
        /**
         * fromCallable counts once per subscription, so every real load is counted.
         */
        override fun loadProducts(forceRefresh: Boolean): Single<List<CartProduct>> = Single.fromCallable {
            loads++
            emptyList<CartProduct>()
        }
        override fun refresh() = Completable.complete()
        override fun addToCart(cartId: String, registrationType: RegistrationType, productCode: String) = Completable.complete()
        override fun removeFromCart(cartId: String, registrationType: RegistrationType) = Completable.complete()
    }

    private val credentials = LoginRequest("a@b.at", "secret", false)

    // LoginUseCase keeps the basket API without calling it during a login.
    private val unusedBasketApi = java.lang.reflect.Proxy.newProxyInstance(
        BasketApi::class.java.classLoader, arrayOf(BasketApi::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as BasketApi

    @Test
    fun aFailedFirstAttemptIsRepeatedAndThenSucceeds() {
        val auth = Auth(failures = 1)
        val products = Products()

        // With one failure: attempt 1 fails, the unit is run again, attempt 2 succeeds, and
        // products are loaded only after that success.
        LoginUseCase(auth, unusedBasketApi, products).executeWith(credentials).test().assertComplete()

        assertEquals(2, auth.attempts)
        assertEquals(1, products.loads)
    }

    @Test
    fun theSecondFailureReachesTheCallerAndThereIsNoThirdTry() {
        val auth = Auth(failures = 5)

        // With five failures, the second failure, "sign-in 2", is the error the caller gets.
        LoginUseCase(auth, unusedBasketApi, Products()).executeWith(credentials).test()
            .assertError { it.message == "sign-in 2" }

        assertEquals(2, auth.attempts)
    }
}
