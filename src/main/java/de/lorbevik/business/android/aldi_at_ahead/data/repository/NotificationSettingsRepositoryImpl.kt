/*
 * Stores whether update notifications are enabled as one boolean in SharedPreferences, behind
 * PreferenceSource: setEnabled writes the flag and isEnabled reads it back, giving false when
 * nothing was saved yet.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single
import network.api.PreferenceSource
import javax.inject.Inject

class NotificationSettingsRepositoryImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : PreferenceSource {

    companion object {
        private const val PREF_UPDATE_NOTIFICATION_STATUS: String = "PREF_UPDATE_NOTIFICATION_STATUS"
    }

    /**
     * Save in Shared PReferences
     */
    private fun saveUpdateNotificationStatus(notificationStatus: Boolean) =
        sharedPreferences.edit().putBoolean(PREF_UPDATE_NOTIFICATION_STATUS, notificationStatus).apply()

    /**
     * @return whether the user has already opted to show update notification
     */
    override fun isEnabled(): Single<Boolean> =
        Single.just(sharedPreferences.getBoolean(PREF_UPDATE_NOTIFICATION_STATUS, false))

    /**
     * fromAction delays the write until subscription, so calling setEnabled without subscribing
     * stores nothing; apply() then saves asynchronously.
     */
    override fun setEnabled(enabled: Boolean): Completable = Completable.fromAction { saveUpdateNotificationStatus(enabled) }
}
