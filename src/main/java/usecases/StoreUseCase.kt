package usecases

import app.data.cart.CartRepository
import app.usecase3.ParameterizedSingleUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.RegistrationType
import io.reactivex.Single
import javax.inject.Inject

/**
 * Whether the in-store availability reminder of the product with this id is set (ProductInteractor3).
 */
class StoreUseCase @Inject constructor(
    private val remindersRepository: CartRepository
) : ParameterizedSingleUseCase<String, Boolean> {

    override fun execute(productId: String): Single<Boolean> =
        remindersRepository.loadProducts(false).map { reminders ->
            reminders.any { it.productId.equals(productId, true) && it.type == RegistrationType.REGISTER_INSTORE }
        }
}
