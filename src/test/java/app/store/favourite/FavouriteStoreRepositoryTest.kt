/*
 * Runs FavouriteStoreRepository over FavouriteStorePreferences backed by an in-memory
 * PreferenceStore, so the stored values can be inspected directly. One test checks that the save
 * does nothing until it is subscribed, and that the seven saved fields come back as the same
 * UserFavouriteStoreModel. The other reads from an empty store and expects an empty string in
 * every field.
 */
package app.store.favourite

import android.app.Application
import app.consent.UserFavouriteStoreModel
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.FavouriteStorePreferences
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavouriteStoreRepositoryTest {

    /** Keeps preferences in memory, as the app's preference file would. */
    private class MemoryStore : PreferenceStore {
        /**
         * Reads cast the stored value to the requested type. Because of the elvis operator, a
         * missing key and a stored null both give the default: getString("x", "d") on an empty map
         * returns "d".
         */
        val values = mutableMapOf<String, Any?>()
        override fun getString(key: String, defaultValue: String?) = values[key] as String? ?: defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = values[key] as Boolean? ?: defaultValue
        override fun clear() = values.clear()
        override fun getLong(key: String, defaultValue: Long) = values[key] as Long? ?: defaultValue
        /**
         * A null string is kept as a null entry, which later reads back as the default.
         */
        override fun putString(key: String, value: String?) { values[key] = value }
        override fun remove(key: String) { values.remove(key) }
        override fun putLong(key: String, value: Long) { values[key] = value }
        override fun putBoolean(key: String, value: Boolean) { values[key] = value }
    }

    @Test
    fun theSavedFavouriteStoreIsReadBackFieldForField() {
        val store = MemoryStore()
        val repository = FavouriteStoreRepository(FavouriteStorePreferences(store))

        val save = repository.saveFavouriteStore("4711", "Centre", "Main St 1, Town", "AT", "Main St 1", "1010", "Vienna")
        // The map is still empty after the save is created, which shows that creating it wrote
        // nothing.
        assertEquals("nothing is written before subscription", 0, store.values.size)
        // Subscribes and waits, so all writes are done before the read.
        save.blockingAwait()

        // The expected model takes the same seven values in the order they were saved, so any
        // field stored under the wrong key breaks the equality.
        assertEquals(
            UserFavouriteStoreModel("4711", "Centre", "Main St 1, Town", "AT", "Main St 1", "1010", "Vienna"),
            repository.getFavouriteStore().blockingGet()
        )
    }

    @Test
    fun withNothingSavedEveryFieldIsEmpty() {
        // With nothing stored, every read falls back to its default, and all seven fields must
        // come back as empty strings.
        assertEquals(
            UserFavouriteStoreModel("", "", "", "", "", "", ""),
            FavouriteStoreRepository(FavouriteStorePreferences(MemoryStore())).getFavouriteStore().blockingGet()
        )
    }
}
