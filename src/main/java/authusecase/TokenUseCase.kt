/*
 * Use case that hands a SocialRegistrationRequest to the repository's loginSocialPassword and
 * returns the resulting Single of ApiResponse unchanged, doing no other work.
 */
package authusecase

import model.ApiResponse
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import io.reactivex.Single
import javax.inject.Inject
import network.api.BasketRepository
import app.usecase3.ParameterizedSingleUseCase

class TokenUseCase @Inject constructor(private val authRepository: BasketRepository) :
    ParameterizedSingleUseCase<SocialRegistrationRequest, ApiResponse> {
    override fun execute(parameter: SocialRegistrationRequest): Single<ApiResponse> {
        return authRepository.loginSocialPassword(parameter)
    }
}
