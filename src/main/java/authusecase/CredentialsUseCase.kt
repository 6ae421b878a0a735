/*
 * Use case that passes a SocialLoginRequest straight to the repository's loginSocialEmail and
 * returns that Single of ApiResponse unchanged, adding no logic of its own.
 */
package authusecase

import model.ApiResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialLoginRequest
import io.reactivex.Single
import javax.inject.Inject
import network.api.BasketRepository
import app.usecase3.ParameterizedSingleUseCase

class CredentialsUseCase @Inject constructor(private val authRepository: BasketRepository) :
    ParameterizedSingleUseCase<SocialLoginRequest, ApiResponse> {
    override fun execute(parameter: SocialLoginRequest): Single<ApiResponse> {
        return authRepository.loginSocialEmail(parameter)
    }
}
