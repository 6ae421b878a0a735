package app.config.usecases

import app.config2.LocalizableEntity
import app.usecase3.SingleUseCase

import io.reactivex.t_2

import javax.inject.Inject

import settings.AppSettings

class ConfigStatusUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : SingleUseCase<LocalizableEntity> {

    override fun execute(): t_2<LocalizableEntity> {
        // Emits the LocalizableEntity returned by observeProfile on the settings store.
        return appConfigurationRepository.observeProfile()

    }
}
