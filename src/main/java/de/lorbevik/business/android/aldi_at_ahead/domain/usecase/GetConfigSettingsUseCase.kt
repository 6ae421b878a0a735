/*
 * Exposes the AppConfiguration from AppSettings through the SingleUseCase interface; errors from
 * observeAppConfiguration reach subscribers unhandled, since nothing here catches them.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.config.AppConfiguration
import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

class GetConfigSettingsUseCase @Inject constructor(private val appConfigurationRepository: AppSettings) :
    SingleUseCase<AppConfiguration> {
    /**
     * The AppConfiguration comes from observeAppConfiguration and is passed through unchanged.
     */
    override fun execute(): Single<AppConfiguration> {
        return appConfigurationRepository.observeAppConfiguration()
    }
}
