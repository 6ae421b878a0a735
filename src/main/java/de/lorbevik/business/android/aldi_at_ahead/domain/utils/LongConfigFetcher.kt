package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

/**
 * Fetches a Long value from the app configuration.
 *
 */
class LongConfigFetcher @Inject constructor(private val appConfigurationRepository: AppSettings) :
    SingleUseCase<Long> {

    /**
     * Reads the sync timestamp; LongConfigPoller reads the cache timestamp instead.
     */
    override fun execute() = appConfigurationRepository.syncTimestamp
}
