package app.account

import app.usecase3.ParameterizedCompletableUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.UserCredentialsRequest
import io.reactivex.Completable
import network.api.BasketRepository
import network.api.ShopApi
import javax.inject.Inject

/**
 * Changes the login (e-mail) of the signed-in user to the request's new login (SignUpInteractor.signUp).
 */
class AuthService @Inject constructor(
    private val userRepository: ShopApi,
    private val authRepository: BasketRepository
) : ParameterizedCompletableUseCase<UserCredentialsRequest> {

    override fun executeWith(userCredentialsRequest: UserCredentialsRequest): Completable {
        // The user id comes from the DisplayItem of authRepository.getAuthInfo, as in UserRepository.
        return authRepository.getAuthInfo()
            .flatMapCompletable { userRepository.changeEmail(it.id, userCredentialsRequest) }
    }
}
