/*
 * Supplies the walkthrough configuration by returning AppSettings.observeSettings unchanged; no
 * caching, mapping or error handling is added here.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.config.WalkThroughConfiguration
import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

class GetAppConfigUseCase @Inject constructor(private val appConfigurationRepository: AppSettings) :
    SingleUseCase<WalkThroughConfiguration> {

    override fun execute(): Single<WalkThroughConfiguration> {
        return appConfigurationRepository.observeSettings()
    }
}
