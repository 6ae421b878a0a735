package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import network.api.CustomerService
import app.usecase3.ParameterizedSingleUseCase

class IsTooltipShownUseCase @Inject constructor(private val tooltipRepository: CustomerService) :
    ParameterizedSingleUseCase<String, Boolean> {

    /**
     * The key is passed to checkCustomer unchanged, and the result is not cached.
     */
    override fun execute(key: String): Single<Boolean> {
        return tooltipRepository.checkCustomer(key)
    }
}
