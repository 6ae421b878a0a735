/*
 * Stores the string through AppSettings.setAuthToken when executeWith is called, not on
 * subscription. It then returns an already completed Completable, so exceptions escape from
 * executeWith itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import settings.AppSettings
import app.usecase3.ParameterizedCompletableUseCase

class SetAppConfigValueUseCase @Inject constructor(private val appConfigurationRepository: AppSettings) :
    ParameterizedCompletableUseCase<String> {

    override fun executeWith(parameter: String): Completable {
        appConfigurationRepository.setAuthToken(parameter)
        return Completable.complete()
    }
}
