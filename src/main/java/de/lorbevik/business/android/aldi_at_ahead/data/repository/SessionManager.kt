/*
 * Implements AppSettings on top of a preferences store and four configuration data sources
 * qualified as local, remote, assets and cache. Most getters and setters map straight onto
 * preference values, some of them differently named; for example, syncTimestamp reads the rate-app
 * timestamp. updateAppConfiguration pulls the remote configuration and stores it in both the local
 * and cache sources. The observe methods read through a cache, then local, then assets fallback
 * and apply one mapper each. clearCache downloads localized strings, installs them into
 * LocalizationUtils and persists them, and observeProfile reads them back.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import config.AppPreferences
import config.AppPreferencesImpl.TimestampKey.LAST_MODIFIED
import config.AppPreferencesImpl.TimestampKey.LAST_MODIFIED_LOCALIZABLE

import app.config.AppConfiguration
import app.config.AppConfigurationResult
import app.config.ConfigResponse
import app.config.RecipeListResponse
import app.config.WalkThroughConfiguration

import healthcheck.HealthyCheckCache

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.LocalizableConfigSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.ConfigurationMapper2
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.FeatureListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.LinkListMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MenuListMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils

import localization.LocalizationUtils

import app.config2.Configuration2
import app.config2.LocalizableEntity

import settings.AppSettings

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import org.json.JSONObject

import timber.log.Timber

class SessionManager @Inject constructor(
    private val preferences: AppPreferences,
    @Named("local")  private val localDataSource: AppConfigurationDataSource,
    @Named("remote") private val remoteDataSource: AppConfigurationDataSource,
    @Named("assets") private val defaultDataSource: AppConfigurationDataSource,
    @Named("cache") private val cacheDataSource: AppConfigurationDataSource,
    private val configurationMapper: ConfigurationMapper,
    private val storeFilterMapper: ConfigurationMapper2,
    private val productSortMapper: LinkListMapper,
    private val recipeSortMapper: MenuListMapper,
    private val walkThroughMapper: FeatureListMapper,
    private val localizableDataSource: LocalizableConfigSource,
    private val healthyCheckDataSource: HealthyCheckCache
) : AppSettings {

    /**
     * Passed as the second argument to every getAppConfiguration call in this class.
     */
    private val contentKey = "jcr:content"
    /**
     * Read from the localizable-strings JSON in clearCache; when it is absent the stored timestamp
     * becomes 0.
     */
    private val lastModifiedKey = "lastModified"

    /**
     * Single.just reads the preference when the getter is accessed, not when the Single is
     * subscribed.
     */
    override val syncTimestamp: Single<Long> get() {
        return Single.just(preferences.getRateAppTimestamp())
    }

    override val isLoggedIn: Single<Boolean> get() {
        return Single.just(preferences.isSearchStoreDisplayed())
    }

    /**
     * fromAction defers the write until subscription, so nothing is stored if the Completable is
     * never subscribed.
     */
    override fun setSyncEnabled(enabled: Boolean): Completable {
        return Completable.fromAction {
            preferences.setCrashReportEnabled(enabled)
        }
    }

    /**
     * Unlike setSyncEnabled, the preference is written immediately at call time, and the returned
     * Completable only signals completion; regionCode reads this value back.
     */
    override fun setAuthToken(deviceUUID: String): Completable {
        preferences.setDeviceUuid(deviceUUID)
        return Completable.complete()
    }

    override val regionCode: Single<String> get() {
        return Single.just(preferences.getDeviceUuid())
    }

    override fun setStoreSearchShown(enabled: Boolean): Completable {
        return Completable.fromAction {
            preferences.setSearchStoreDisplayed(enabled)
        }
    }

    /**
     * Written eagerly like setAuthToken; cacheTimestamp reads it back.
     */
    override fun setCacheTimestamp(timeStamp: Long): Completable {
        preferences.setAppUpdateTimestamp(timeStamp)
        return Completable.complete()
    }

    /**
     * The request carries the last stored LAST_MODIFIED value, and a successful response advances
     * it. After clearSession the request carries 0.
     */
    override fun updateAppConfiguration(currentAppVersion: String): Completable {
        val previousLastModified = preferences.getTimestamp(LAST_MODIFIED)
        // Every configuration passes; the entity is only destructured here
        return remoteDataSource.getAppConfiguration(previousLastModified, contentKey).filter { (configurationRuntime, configurationGoLive) -> true }
                .switchIfEmpty(Single.error(Throwable("Received empty configuration")))
                .doOnSuccess { configurationEntity: Configuration2 ->
                    localDataSource.saveAppConfiguration(configurationEntity)
                    // Both stores are written before any preference changes, so a throwing save
                    // errors the Completable and leaves the timestamp and version untouched.
                    cacheDataSource.saveAppConfiguration(configurationEntity)
                    // A null runtime keeps the old timestamp, so the next update request repeats
                    // it.
                    configurationEntity.configurationRuntime?.let {
                        preferences.setTimestamp(LAST_MODIFIED, it.lastModifiedTimestamp)
                    }
                    // This is the only write of the app version in this class; hasKey checks the
                    // current version against preferences via isAppVersionChanged.
                    preferences.setAppVersion(currentAppVersion)
                }.ignoreElement()
    }

    override fun hasKey(currentVersion: String): Single<Boolean> {
        return Single.just(preferences.isAppVersionChanged(currentVersion))

    }

    override fun setTrackingEnabled(enabled: Boolean): Completable {
        return Completable.fromAction{
            preferences.setAdobeTargetEnabled(enabled)
        }
    }

    /**
     * Written eagerly at call time, not on subscription.
     */
    override fun setLastLaunch(timeStamp: Long): Completable {
        preferences.setRateAppTimestamp(timeStamp)
        return Completable.complete()
    }

    /**
     * Falls back to localizableDataSource only when reading the stored entity errors, not when it
     * holds a null map.
     */
    override fun observeProfile(): Single<LocalizableEntity> {
       return localDataSource.getNavigationMenu().onErrorResumeNext(
           localizableDataSource.observeConfig()
        )
    }

    /**
     * Only LAST_MODIFIED is reset; LAST_MODIFIED_LOCALIZABLE keeps its value.
     */
    override fun clearSession(): Completable {
        // Zero makes the next updateAppConfiguration request pass 0 as the previous timestamp.
        preferences.setTimestamp(LAST_MODIFIED, 0)
        return Completable.complete()
    }

    /**
     * The fallback Singles are built when this method runs but subscribed only on error. The local
     * read is subscribed if the cache read fails, and the assets read if local also fails.
     * Whichever of these two succeeds is copied into the cache, so the next call is served from
     * the cache.
     */
    override fun observeCart(): Single<ConfigResponse> {
        return cacheDataSource.getAppConfiguration(null, contentKey)
                .onErrorResumeNext(
                        localDataSource.getAppConfiguration(null, contentKey)
                                .onErrorResumeNext(defaultDataSource.getAppConfiguration(null, contentKey))
                                .doOnSuccess { cacheDataSource.saveAppConfiguration(it) }
                ).map(productSortMapper::map)
    }

    /**
     * Same cache, local, assets chain as observeCart, mapped with configurationMapper.
     */
    override fun observeAppConfiguration(): Single<AppConfiguration> {
        return cacheDataSource.getAppConfiguration(null, contentKey)
                .onErrorResumeNext(
                        localDataSource.getAppConfiguration(null, contentKey)
                                .onErrorResumeNext(defaultDataSource.getAppConfiguration(null, contentKey))
                                .doOnSuccess { cacheDataSource.saveAppConfiguration(it) }
                ).map(configurationMapper::map)
    }

    /**
     * Fetches the strings with the last stored localizable timestamp. On success it parses them,
     * installs them, persists them and then advances the timestamp.
     */
    override fun clearCache(): Completable {
        return remoteDataSource.getLocalizableStrings(preferences.getTimestamp(LAST_MODIFIED_LOCALIZABLE), true)
                .doOnSuccess {
                    // A missing "page" object or a non-string value throws inside doOnSuccess,
                    // which turns the result into an error and runs the doOnError branch.
                    val jsonObject = JSONObject(it.string())
                    val serverTimestamp = if (jsonObject.has(lastModifiedKey)) jsonObject.getLong(lastModifiedKey) else 0L
                    val pageObject = jsonObject.getJSONObject("page")
                    val localizationKeys: Iterator<String?> = pageObject.keys()
                    val localizedStringsHashMap = HashMap<String, String>()
                    while (localizationKeys.hasNext()) {
                        val key = localizationKeys.next()
                        // Unescapes quotes: the text say \"hi\" becomes say "hi".
                        localizedStringsHashMap[key!!] = (pageObject[key] as String)
                                .replace("\\\"", "\"")
                    }
                    val localizableEntity = LocalizableEntity(localizedStringsHashMap)
                    LocalizationUtils.setLocalizedStrings(PriceHtmlUtils.getCountryLocale(), localizedStringsHashMap)
                    localDataSource.saveNavigationMenu(localizableEntity)
                    // Stored last, so a failed save leaves the old timestamp and the next call
                    // fetches again.
                    preferences.setTimestamp(LAST_MODIFIED_LOCALIZABLE, serverTimestamp)
                }.doOnError {
                    // blockingGet blocks the calling thread until observeProfile resolves.
                    val existingStrings = observeProfile().blockingGet().localizableHashMap
                    if (existingStrings != null)
                        LocalizationUtils.setLocalizedStrings(PriceHtmlUtils.getCountryLocale(), existingStrings)
                    // doOnError only observes, so the Completable still completes with the
                    // original error.
                    Timber.e(it.message)
                }.ignoreElement()
    }

    override val cacheTimestamp: Single<Long> get() {
        return Single.just(preferences.getAppUpdateTimestamp())
    }

    /**
     * Clears all preferences, including both LAST_MODIFIED timestamps, so the next update request
     * sends the default timestamp. Both calls run at call time, not on subscription.
     */
    override fun resetAll(): Completable {
        preferences.clearAll()
        healthyCheckDataSource.clear()
        return Completable.complete()
    }

    /**
     * Same fallback chain, mapped with recipeSortMapper.
     */
    override fun observeStores(): Single<RecipeListResponse> {
        return cacheDataSource.getAppConfiguration(null, contentKey)
                .onErrorResumeNext(
                        localDataSource.getAppConfiguration(null, contentKey)
                                .onErrorResumeNext(defaultDataSource.getAppConfiguration(null, contentKey))
                                .doOnSuccess { cacheDataSource.saveAppConfiguration(it) }
                ).map(recipeSortMapper::map)
    }

    /**
     * Same fallback chain, mapped with storeFilterMapper.
     */
    override fun observeLocation(): Single<AppConfigurationResult> {
        return cacheDataSource.getAppConfiguration(null, contentKey)
                .onErrorResumeNext(
                        localDataSource.getAppConfiguration(null, contentKey)
                                .onErrorResumeNext(defaultDataSource.getAppConfiguration(null, contentKey))
                                .doOnSuccess { cacheDataSource.saveAppConfiguration(it) }
                ).map(storeFilterMapper::map)
    }

    /**
     * Same fallback chain, mapped with walkThroughMapper.
     */
    override fun observeSettings(): Single<WalkThroughConfiguration> {
        return cacheDataSource.getAppConfiguration(null, contentKey)
                .onErrorResumeNext(
                        localDataSource.getAppConfiguration(null, contentKey)
                                .onErrorResumeNext(defaultDataSource.getAppConfiguration(null, contentKey))
                                .doOnSuccess { cacheDataSource.saveAppConfiguration(it) }
                ).map(walkThroughMapper::map)
    }

}
