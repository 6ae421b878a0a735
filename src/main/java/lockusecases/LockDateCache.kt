package lockusecases

import app.details.ProductDetails
import app.usecase3.ParameterizedSingleUseCase
import io.reactivex.Single
import network.api.StoreLookupApi
import javax.inject.Inject

/**
 * Redeems a voucher code and gives the pin state the server answers (LockDateInteractor.loadLockDate).
 */
class LockDateCache @Inject constructor(
    private val voucherRepository: StoreLookupApi
) : ParameterizedSingleUseCase<String, ProductDetails> {

    // RedeemVoucherRepository.findStore sends the first argument and ignores the second.
    override fun execute(voucherCode: String): Single<ProductDetails> =
        voucherRepository.findStore(voucherCode, "")
}
