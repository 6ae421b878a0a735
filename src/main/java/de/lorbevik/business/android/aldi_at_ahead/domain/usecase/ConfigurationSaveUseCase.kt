/*
 * Zeroes the timestamp stored under the given key and resets the delivery return time.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Completable
import javax.inject.Inject
import config.AppPreferences
import config.AppPreferencesImpl.TimestampKey
import app.usecase3.ParameterizedCompletableUseCase

class ConfigurationSaveUseCase @Inject constructor(
    private val configurationSharedPreferencesDataSource: AppPreferences
) : ParameterizedCompletableUseCase<TimestampKey> {

    override fun executeWith(parameter: TimestampKey): Completable {
        configurationSharedPreferencesDataSource.setTimestamp(parameter, 0L)
        configurationSharedPreferencesDataSource.resetDeliveryReturnTime()
        // Both writes run inside executeWith, not on subscription, so this Completable completes
        // at once and carries none of their errors.
        return Completable.complete()
    }
}
