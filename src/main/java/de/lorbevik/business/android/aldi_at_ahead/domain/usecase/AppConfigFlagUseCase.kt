/*
 * Turns one synchronous read of the app configuration into a Boolean Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

/**
 * Emits the `bannerEnabled` flag of the current app configuration.
 */
class AppConfigFlagUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<Boolean> {

    /**
     * blockingGet runs when execute is called, so the caller blocks, and a failed read throws
     * instead of being emitted.
     */
    override fun execute(): Single<Boolean> =
        Single.just(appConfigurationRepository.observeAppConfiguration().blockingGet().isBannerEnabled)
}
