/*
 * Declares the contract for the app's persisted settings: on/off flags, device and version
 * strings, and timestamps. AppPreferencesImpl implements it by reading and writing one
 * PreferenceStore.
 */
package config

interface AppPreferences {
    fun resetDeliveryReturnTime()

    fun setAdobeTargetEnabled(enabled: Boolean)

    fun setCrashReportEnabled(enabled: Boolean)

    fun getDeviceUuid(): String

    fun isSearchStoreDisplayed(): Boolean

    fun setSearchStoreDisplayed(isSearchStoreDisplayed: Boolean)

    fun setDeviceUuid(deviceUUID: String)

    fun setAppVersion(currentVersion: String)

    fun setAppUpdateTimestamp(timestamp: Long)

    /**
     * In AppPreferencesImpl a stored value of 0 comes back as null, so callers must treat null as
     * meaning not set.
     */
    fun getTimestamp(timestamp: AppPreferencesImpl.TimestampKey): Long?

    fun hasSeenLanguageScreenOnLaunch(): Boolean

    /**
     * Only compares and never stores. Callers must follow it with setAppVersion, or it keeps
     * reporting a change.
     */
    fun isAppVersionChanged(currentVersion: String): Boolean

    fun setHasSeenLanguageScreenOnLaunch(hasSeenLanguageScreenOnLaunch: Boolean)

    fun getAppUpdateTimestamp(): Long

    fun clearAll()

    fun setTimestamp(timestamp: AppPreferencesImpl.TimestampKey, value: Long)

    fun getFirebaseTokenTimestamp(): Long

    fun setFirebaseTokenTimestamp(timestamp: Long)

    fun setRateAppTimestamp(timestamp: Long)

    fun getRateAppTimestamp(): Long


}
