/*
 * Routes a flag to the settings store's setSyncEnabled, through either the untyped executeWith or
 * the typed setFlag.
 */
package app.config.usecases

import app.usecase3.ParameterizedCompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

import settings.AppSettings

class FlagUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : ParameterizedCompletableUseCase<Any> {

    /**
     * A non-Boolean argument makes the cast throw before any Completable exists.
     */
    override fun executeWith(data: Any): Completable = setFlag(data as Boolean)

    fun setFlag(flag: Boolean): Completable {
        return appConfigurationRepository.setSyncEnabled(flag)

    }

}
