/*
 * Passes the repository's observeCart Single of ConfigResponse through unchanged, with no mapping,
 * caching or error handling added.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.config.ConfigResponse
import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

class AppConfigFetchUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<ConfigResponse> {

    override fun execute(): Single<ConfigResponse> = appConfigurationRepository.observeCart()
}
