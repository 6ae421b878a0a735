package app.account

import app.consent.CustomerProfile
import app.model.DisplayItem
import app.usecase3.SingleUseCase
import io.reactivex.t_2
import network.api.BasketRepository
import network.api.ShopApi
import javax.inject.Inject

class AuthUseCase @Inject constructor(
    private val userRepository: BasketRepository,
    private val authRepository: ShopApi
) : SingleUseCase<CustomerProfile> {

    override fun execute(): t_2<CustomerProfile> {
        // The id passed to userRepository.getBasket comes from the DisplayItem returned by
        // authRepository.getBasket, so the second call depends on the first.
        return authRepository.getBasket()
            .n { authModel: DisplayItem ->
                userRepository.getBasket(authModel.id)
            }
    }
}
