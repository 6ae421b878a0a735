/*
 * Declares the app's settings and session store in RxJava terms: writes and clears return
 * Completable, and reads return Single.
 */
package settings

import app.config.AppConfiguration
import app.config.AppConfigurationResult
import app.config.ConfigResponse
import app.config.RecipeListResponse
import app.config.WalkThroughConfiguration
import app.config2.LocalizableEntity
import io.reactivex.Completable
import io.reactivex.Single

interface AppSettings {
    fun setAuthToken(token: String): Completable
    fun hasKey(key: String): Single<Boolean>
    fun updateAppConfiguration(currentAppVersion: String): Completable
    fun clearSession(): Completable
    fun resetAll(): Completable

    fun setLastLaunch(timestamp: Long): Completable
    fun setCacheTimestamp(timestamp: Long): Completable
    fun clearCache(): Completable

    /**
     * These observe methods return Single, so each emits one value or an error, not a stream of
     * updates.
     */
    fun observeProfile(): Single<LocalizableEntity>
    fun observeCart(): Single<ConfigResponse>
    fun observeAppConfiguration(): Single<AppConfiguration>
    fun observeLocation(): Single<AppConfigurationResult>
    fun observeSettings(): Single<WalkThroughConfiguration>
    fun observeStores(): Single<RecipeListResponse>

    /**
     * Of these properties, only cacheTimestamp has a setter by the same name, setCacheTimestamp.
     */
    val isLoggedIn: Single<Boolean>
    val syncTimestamp: Single<Long>
    val cacheTimestamp: Single<Long>
    val regionCode: Single<String>
    /**
     * These three switches each take a Boolean and complete without a value.
     */
    fun setSyncEnabled(enabled: Boolean): Completable
    fun setTrackingEnabled(enabled: Boolean): Completable
    fun setStoreSearchShown(enabled: Boolean): Completable
}
