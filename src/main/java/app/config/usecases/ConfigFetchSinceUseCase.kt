/*
 * Stores the current time in epoch milliseconds as the last launch. The time is taken when
 * execute() runs, not when the Completable is subscribed.
 */
package app.config.usecases

import app.usecase3.CompletableUseCase

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

import settings.AppSettings

class ConfigFetchSinceUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : CompletableUseCase {

    override fun execute(): Completable {
        return appConfigurationRepository.setLastLaunch(Date().time)

    }
}
