/*
 * Fetches the ZenneTix configuration through ProfileSource and picks the profile request from
 * whether a basket session exists.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import androidx.annotation.NonNull
import io.reactivex.Single
import javax.inject.Inject
import network.api.BasketRepository
import network.api.ProfileSource
import zennetix.ZenneTixConfigurationModel
import app.usecase3.SingleUseCase

/**
 * [ZenneTixUseCase] use case can be used to fetch special buys model
 */
class ZenneTixUseCase @Inject constructor(
    @NonNull private val zenneTixConfigurationRepository: ProfileSource,
    @NonNull private val authRepository: BasketRepository,
) : SingleUseCase<ZenneTixConfigurationModel> {
    @NonNull
    override fun execute(): Single<ZenneTixConfigurationModel> {
        // blockingGet waits for hasSession on the calling thread as soon as execute runs. The
        // negation then passes true when there is no session.
        return zenneTixConfigurationRepository.getProfile(!authRepository.hasSession().blockingGet())
    }
}
