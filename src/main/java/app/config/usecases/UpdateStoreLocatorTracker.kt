package app.config.usecases

import app.usecase3.ParameterizedCompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

import settings.AppSettings

/**
 * Stores whether the store search has been shown (the store locator flag of the settings).
 */
class UpdateStoreLocatorTracker @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : ParameterizedCompletableUseCase<Boolean> {

    override fun executeWith(enabled: Boolean): Completable =
        appConfigurationRepository.setStoreSearchShown(enabled)
}
