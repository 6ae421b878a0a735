package app.account

import app.consent.CustomerProfile
import app.model.DisplayItem
import io.reactivex.Single
import network.api.BasketRepository
import network.api.ShopApi
import javax.inject.Inject

class AuthUseCase @Inject constructor(
    private val userRepository: ShopApi,
    private val authRepository: BasketRepository
) : UserDataLoader {

    override fun execute(): Single<CustomerProfile> {
        // The id passed to userRepository.getUser comes from the DisplayItem returned by
        // authRepository.getAuthInfo, so the second call depends on the first.
        return authRepository.getAuthInfo()
            .flatMap { authModel: DisplayItem? ->
                userRepository.getUser(authModel!!.id)
            }
    }
}
