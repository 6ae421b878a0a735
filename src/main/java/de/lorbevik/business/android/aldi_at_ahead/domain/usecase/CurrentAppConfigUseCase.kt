/*
 * Reads the current app configuration from the settings and hands out only its map configurations
 * as a single-value use case.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import app.config2.MapConfigurations
import settings.AppSettings
import app.usecase3.SingleUseCase
import javax.inject.Inject

class CurrentAppConfigUseCase @Inject constructor(private val appConfigurationRepository: AppSettings) :
    SingleUseCase<MapConfigurations> {
    /**
     * blockingGet runs as soon as execute is called, not when the Single is subscribed, so the
     * value is fixed at that moment and any failure is thrown from execute instead of being
     * emitted as an onError.
     */
    override fun execute(): Single<MapConfigurations> =
        Single.just(appConfigurationRepository.observeAppConfiguration().blockingGet().mapConfigurations)
}
