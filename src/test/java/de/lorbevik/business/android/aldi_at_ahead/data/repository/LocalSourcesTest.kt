/*
 * Runs under Robolectric so that the configuration source reads from a real asset manager, and
 * checks that a missing asset reaches the subscriber as an error. A map-backed PreferenceStore
 * stands in for shared preferences in the language and preference checks. With it, one test checks
 * that the language token defaults to "de" until one is saved. It also checks that the app version
 * counts as changed until that same version has been stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import android.app.Application
import org.robolectric.RuntimeEnvironment
import config.AppPreferencesImpl
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.LocalConfigFileSource
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.FileNotFoundException

/**
 * The local sources behind the configuration and preference repositories, with their fallbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalSourcesTest {

    /** Keeps the values in a map, as the shared preferences would. */
    private class MapStore : PreferenceStore {
        /**
         * A getter returns the stored value, or the caller's default when the key is absent or
         * holds null.
         */
        val values = HashMap<String, Any?>()
        override fun getString(key: String, defaultValue: String?) = values[key] as String? ?: defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = values[key] as Boolean? ?: defaultValue
        override fun getLong(key: String, defaultValue: Long) = values[key] as Long? ?: defaultValue
        override fun putString(key: String, value: String?) { values[key] = value }
        override fun putLong(key: String, value: Long) { values[key] = value }
        override fun putBoolean(key: String, value: Boolean) { values[key] = value }
        override fun remove(key: String) { values.remove(key) }
        override fun clear() = values.clear()
    }

    @Test
    fun aMissingConfigurationAssetIsPassedOnAsAnError() {
        // The Robolectric application ships no asset with that name, so opening it fails inside
        // the Single.
        val assets = RuntimeEnvironment.getApplication().assets
        val repository = AppConfigurationRepositoryImpl(LocalConfigFileSource(assets))
        repository.getAppConfiguration("no-such-config.json").test()
            .assertError(FileNotFoundException::class.java)
    }

    @Test
    fun languageFallsBackToGermanAndTheAppVersionCountsAsChangedUntilStored() {
        val store = MapStore()
        // A fresh repository is built for each call over the same store, so the saved token has to
        // come from the store and not from the instance.
        LanguageRepositoryImpl(store).getToken().test().assertValue("de")
        LanguageRepositoryImpl(store).saveToken("en").test().assertComplete()
        LanguageRepositoryImpl(store).getToken().test().assertValue("en")

        val preferences = AppPreferencesImpl(store)
        // With nothing stored, any version counts as changed. After setAppVersion("2.2") only a
        // different version, such as 2.3, still does.
        assertTrue(preferences.isAppVersionChanged("2.2"))
        preferences.setAppVersion("2.2")
        assertFalse(preferences.isAppVersionChanged("2.2"))
        assertTrue(preferences.isAppVersionChanged("2.3"))
    }
}
