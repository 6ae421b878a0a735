/*
 * Returns the settings store's observeProfile Single as a parameterless use case yielding a
 * LocalizableEntity; nothing else is done here.
 */
package app.config.usecases

import app.config2.LocalizableEntity
import app.usecase3.SingleUseCase

import io.reactivex.Single

import javax.inject.Inject

import settings.AppSettings

class ConfigStatusUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<LocalizableEntity> {

    override fun execute(): Single<LocalizableEntity> {
        return appConfigurationRepository.observeProfile()

    }
}
