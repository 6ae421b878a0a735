/*
 * Turns the configuration observed from AppSettings into one Boolean, its analytics-enabled flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

/**
 * Fetches a Boolean value from the app configuration.
 *
 */
class BooleanConfigFetcher @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<Boolean> {

    /**
     * The mapping runs on each configuration the call delivers, not once when execute is called.
     */
    override fun execute() =
        appConfigurationRepository.observeAppConfiguration().map { configurationModel -> configurationModel.isAnalyticsEnabled }
}
