/*
 * Returns the settings store's clearSession Completable as this use case's result; no other work
 * happens in this class.
 */
package app.config.usecases

import app.usecase3.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

import settings.AppSettings

class ConfigFetchUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : CompletableUseCase {

    override fun execute(): Completable {
        return appConfigurationRepository.clearSession()

    }
}
