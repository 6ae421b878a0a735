/*
 * Keeps app settings as single values in one injected PreferenceStore, and each key is a constant
 * or a TimestampKey entry. Every getter passes a default, so a missing value reads as 0, false or
 * an empty string. The one exception is getTimestamp, which turns 0 into null. Because the class
 * also implements SessionStore, the delivery-return time is written by resetDeliveryReturnTime and
 * setLastModified and read by getLastModified, all through one shared key.
 */
package config

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import javax.inject.Inject
import session.SessionStore

class AppPreferencesImpl @Inject constructor(private val storage: PreferenceStore) : AppPreferences, SessionStore {

    companion object {
        /**
         * These strings are the keys already stored on devices. Renaming one leaves its old value
         * unreachable, and the getter falls back to its default.
         */
        private const val PREF_ADOBE_TARGET_STATUS = "PREF_ADOBE_TARGET_STATUS"
        private const val PREF_CRASH_REPORT = "PREF_CRASH_REPORT"
        private const val PREF_APPVERSION: String = "PREF_APPVERSION"
        private const val PREF_APPUPDATE_TIMESTAMP: String = "PREF_APPUPDATE_TIMESTAMP"
        private const val PREF_FIREBASE_TOKEN_TIMESTAMP: String = "PREF_FIREBASE_TOKEN_TIMESTAMP"
        private const val PREF_DEVICE_UUID: String = "PREF_DEVICE_UUID"
        private const val PREF_DISPLAY_SEARCHED_STORE: String = "pref_display_search_store"
        private const val PREF_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH =
            "PREF_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH"
        private const val PREF_DELIVERY_RETURN_LAST_MODIFIED_TIME =
            "pref_delivery_return_last_modified_time"
        private const val PREF_RATEAPP_TIMESTAMP: String = "PREF_RATEAPP_TIMESTAMP"

    }

    /**
     * Each entry carries its own storage key, so getTimestamp and setTimestamp work for every
     * entry without a separate method. A new entry needs a key that no other constant here uses.
     */
    enum class TimestampKey(val key: String) {
        LAST_MODIFIED("pref_last_modified_time"),
        ANALYTICS("pref_analytics_consent_time"),
        LEGAL_PERIOD_DEADLINE("pref_legal_period_deadline"),
        LAST_MODIFIED_LOCALIZABLE("pref_localizable_last_modified_time")
    }

    /**
     * Writes 0 rather than removing the key, so getLastModified and any reader of this key see 0
     * afterwards.
     */
    override fun resetDeliveryReturnTime() {
        storage.putLong(PREF_DELIVERY_RETURN_LAST_MODIFIED_TIME, 0L)
    }

    /**
     * 0 when never set or after resetDeliveryReturnTime.
     */
    override fun getLastModified(): Long = storage.getLong(PREF_DELIVERY_RETURN_LAST_MODIFIED_TIME, 0L)

    /**
     * Shares its key with resetDeliveryReturnTime, so whichever of the two runs last decides what
     * getLastModified returns.
     */
    override fun setLastModified(lastModified: Long) {
        storage.putLong(PREF_DELIVERY_RETURN_LAST_MODIFIED_TIME, lastModified)
    }

    override fun setAdobeTargetEnabled(enabled: Boolean) {
        storage.putBoolean(PREF_ADOBE_TARGET_STATUS, enabled)
    }

    override fun setCrashReportEnabled(enabled: Boolean) {
        storage.putBoolean(PREF_CRASH_REPORT, enabled)
    }

    /**
     * The elvis operator also covers a null coming back from the store, so callers always get a
     * non-null string, which is empty when nothing is stored.
     */
    override fun getDeviceUuid(): String = storage.getString(PREF_DEVICE_UUID, "") ?: ""


    override fun isSearchStoreDisplayed(): Boolean =
        storage.getBoolean(PREF_DISPLAY_SEARCHED_STORE, false)

    override fun setSearchStoreDisplayed(isSearchStoreDisplayed: Boolean) {
        storage.putBoolean(PREF_DISPLAY_SEARCHED_STORE, isSearchStoreDisplayed)
    }

    override fun setDeviceUuid(deviceUUID: String) {
        storage.putString(PREF_DEVICE_UUID, deviceUUID)
    }

    override fun setAppVersion(currentVersion: String) {
        storage.putString(PREF_APPVERSION, currentVersion)
    }

    override fun setAppUpdateTimestamp(timestamp: Long) {
        storage.putLong(PREF_APPUPDATE_TIMESTAMP, timestamp)
    }

    /**
     * 0 is the sentinel for not set. For example, setTimestamp(ANALYTICS, 0) followed by
     * getTimestamp(ANALYTICS) gives null, while a stored 1700 gives 1700.
     */
    override fun getTimestamp(timestamp: TimestampKey): Long? = storage.getLong(timestamp.key, 0)
        .let { time -> if (time == 0L) null else time }

    override fun hasSeenLanguageScreenOnLaunch(): Boolean =
        storage.getBoolean(PREF_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH, false)

    /**
     * If no version was ever stored it reads as an empty string, so any non-empty currentVersion
     * counts as changed. "1.2" against a stored "1.2" gives false.
     */
    override fun isAppVersionChanged(currentVersion: String): Boolean {
        val storedVersion = storage.getString(PREF_APPVERSION, "") ?: ""
        return !(storedVersion.contentEquals(currentVersion))
    }

    override fun setHasSeenLanguageScreenOnLaunch(hasSeenLanguageScreenOnLaunch: Boolean) {
        storage.putBoolean(
            PREF_HAS_SEEN_LANGUAGE_SCREEN_ON_LAUNCH,
            hasSeenLanguageScreenOnLaunch
        )
    }

    /**
     * Unlike getTimestamp, this getter and the Firebase token and rate-app getters return 0 as it
     * is, never null.
     */
    override fun getAppUpdateTimestamp(): Long =
        storage.getLong(PREF_APPUPDATE_TIMESTAMP, 0)

    override fun clearAll() {
        storage.clear()
    }

    override fun setTimestamp(timestamp: TimestampKey, value: Long) {
        storage.putLong(timestamp.key, value)
    }

    override fun getFirebaseTokenTimestamp(): Long = storage.getLong(
        PREF_FIREBASE_TOKEN_TIMESTAMP,
        0
    )

    override fun setFirebaseTokenTimestamp(timestamp: Long) {
        storage.putLong(PREF_FIREBASE_TOKEN_TIMESTAMP, timestamp)
    }

    override fun setRateAppTimestamp(timestamp: Long) {
        storage.putLong(PREF_RATEAPP_TIMESTAMP, timestamp)
    }

    override fun getRateAppTimestamp(): Long = storage.getLong(PREF_RATEAPP_TIMESTAMP, 0)

}
