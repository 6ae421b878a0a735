/*
 * Stores the current time in epoch milliseconds through setCacheTimestamp. The time is read when
 * execute() runs, not at subscription.
 */
package app.config.usecases

import app.usecase3.CompletableUseCase

import io.reactivex.Completable

import java.util.Date

import javax.inject.Inject

import settings.AppSettings

class ConfigUpdateTimeUseCase @Inject constructor(
    private val appConfigurationRepository: AppSettings
) : CompletableUseCase {

    override fun execute(): Completable {
        return appConfigurationRepository.setCacheTimestamp(Date().time)
    }
}
