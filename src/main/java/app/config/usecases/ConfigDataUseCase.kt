package app.config.usecases

import app.config.AppConfiguration
import app.usecase3.ParameterizedSingleUseCase

import io.reactivex.t_2

import javax.inject.Inject

import settings.AppSettings

class ConfigDataUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : ParameterizedSingleUseCase<String, AppConfiguration> {

    /**
     * Delegates to observeOrders on the settings store for the configuration.
     */
    override fun execute(data: String): t_2<AppConfiguration> {
        return appConfigurationRepository.observeOrders()
    }
}
