/*
 * Logs the user in and then loads products with the flag set to true. If either step fails, the
 * whole sequence is attempted once more, and the caller sees a single Completable.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import androidx.annotation.NonNull
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest
import io.reactivex.Completable
import app.data.cart.CartRepository
import network.api.BasketApi
import network.api.BasketRepository
import app.usecase3.ParameterizedCompletableUseCase
import javax.inject.Inject

class LoginUseCase @Inject constructor(
        @NonNull private val authRepository: BasketRepository,
        @NonNull private val cartRepository: BasketApi,
        @NonNull private val remindersRepository: CartRepository
) : ParameterizedCompletableUseCase<LoginRequest> {
    // On any error the whole login sequence is tried once more
    override fun executeWith(@NonNull credentials: LoginRequest): Completable =
            authRepository.login(credentials).andThen(
                    remindersRepository.loadProducts(true).ignoreElement())
                    .onErrorResumeNext {
                        // The retry repeats both steps with the same credentials. If this second
                        // attempt fails too, its error reaches the subscriber, so at most two
                        // attempts are made.
                        authRepository.login(credentials).andThen(
                                remindersRepository.loadProducts(true).ignoreElement())

                    }
}
