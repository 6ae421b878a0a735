package account

import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ResetPasswordRequest
import io.reactivex.Completable
import network.api.BasketRepository
import network.api.ShopApi
import javax.inject.Inject

/**
 * Deactivates the signed-in user's account, confirmed by the request's password (AuthInteractor.resetPassword,
 * which the deactivation screens call).
 */
class TokenStorage @Inject constructor(
    private val userRepository: ShopApi,
    private val authRepository: BasketRepository
) : ParameterizedCompletableUseCase<ResetPasswordRequest> {

    override fun executeWith(resetPasswordRequest: ResetPasswordRequest): Completable {
        // The user id comes from the DisplayItem of authRepository.getAuthInfo, as in UserRepository.
        return authRepository.getAuthInfo()
            .flatMapCompletable { userRepository.deactivateAccount(it.id, resetPasswordRequest) }
    }
}
