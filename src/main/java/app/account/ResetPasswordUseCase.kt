/*
 * Exposes a password reset as a parameterized use case: executeWith passes the request object
 * straight to the ShopApi repository and returns that Completable unchanged.
 */
package app.account

import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest2
import io.reactivex.Completable
import network.api.ShopApi
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val repository: ShopApi
) : ParameterizedCompletableUseCase<ResetPasswordRequest2> {
    override fun executeWith(resetPasswordParameter: ResetPasswordRequest2): Completable {
        return repository.resetPassword(resetPasswordParameter)
    }
}
