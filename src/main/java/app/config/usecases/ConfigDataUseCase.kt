/*
 * Wraps the settings store's observeAppConfiguration in a parameterized Single use case, so
 * callers reach the AppConfiguration through the shared use case interface.
 */
package app.config.usecases

import app.config.AppConfiguration
import app.usecase3.ParameterizedSingleUseCase

import io.reactivex.Single

import javax.inject.Inject

import settings.AppSettings

class ConfigDataUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : ParameterizedSingleUseCase<String, AppConfiguration> {

    /**
     * Delegates to observeAppConfiguration on the settings store for the configuration.
     */
    override fun execute(data: String): Single<AppConfiguration> {
        return appConfigurationRepository.observeAppConfiguration()
    }
}
