/*
 * Hands callers the settings' observed location as an AppConfigurationResult through the shared
 * single-value use-case contract, returning the Single that AppSettings gives back without
 * changing it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.config.AppConfigurationResult
import io.reactivex.Single
import settings.AppSettings
import app.usecase3.SingleUseCase
import javax.inject.Inject

class AppConfigUseCase @Inject constructor(private val appConfigurationRepository: AppSettings) :
    SingleUseCase<AppConfigurationResult> {
    override fun execute(): Single<AppConfigurationResult> = appConfigurationRepository.observeLocation()


}
