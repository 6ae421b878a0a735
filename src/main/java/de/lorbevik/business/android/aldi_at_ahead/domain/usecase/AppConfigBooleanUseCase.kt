/*
 * Emits the multi-language model's isEnabled flag from the current app configuration as a Boolean
 * Single, with false passed as the firstNonNull fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import io.reactivex.Single
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.SingleUseCase

class AppConfigBooleanUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<Boolean> {

    /**
     * blockingGet runs when execute is called, so the caller blocks, and a failed read throws here
     * rather than inside the Single.
     */
    override fun execute(): Single<Boolean> =
        Single.just(
            ValueUtils.firstNonNull(
                appConfigurationRepository.observeAppConfiguration()
                    .blockingGet().multiLanguageModel.isEnabled,
                false
            )
        )
}
