package app.config.usecases

import app.usecase3.ParameterizedCompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

import settings.AppSettings

class AppVersionUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : ParameterizedCompletableUseCase<String> {

    override fun executeWith(currentAppVersion: String): Completable {

        // The given version string is stored through updateAppConfiguration on the settings store.
        return appConfigurationRepository.updateAppConfiguration(currentAppVersion)
    }
}
