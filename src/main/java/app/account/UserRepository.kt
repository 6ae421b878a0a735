package app.account

import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordChangeRequest
import io.reactivex.Completable
import network.api.BasketRepository
import network.api.ShopApi
import javax.inject.Inject

/**
 * Changes the password of the signed-in user (LoginInteractor2.login).
 */
class UserRepository @Inject constructor(
    private val userRepository: ShopApi,
    private val authRepository: BasketRepository
) : ParameterizedCompletableUseCase<PasswordChangeRequest> {

    override fun executeWith(passwordChangeRequest: PasswordChangeRequest): Completable {
        // The user id comes from the DisplayItem of authRepository.getAuthInfo, as in AuthUseCase.
        return authRepository.getAuthInfo()
            .flatMapCompletable { userRepository.changePassword(it.id, passwordChangeRequest) }
    }
}
