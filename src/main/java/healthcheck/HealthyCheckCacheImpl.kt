package healthcheck

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore

/**
 * Stores the health result in the preferences; until a result is stored (or after clear) the back
 * end does not count as healthy.
 */
class HealthyCheckCacheImpl(private val storage: PreferenceStore) : HealthyCheckCache {

    override fun getHybrisHealthy(): Boolean = storage.getBoolean(KEY_HYBRIS_HEALTHY, false)

    override fun setHybrisHealthy(healthy: Boolean) {
        storage.putBoolean(KEY_HYBRIS_HEALTHY, healthy)
    }

    override fun clear() {
        storage.remove(KEY_HYBRIS_HEALTHY)
    }

    companion object {
        private const val KEY_HYBRIS_HEALTHY = "PREF_HYBRIS_HEALTHY"
    }
}
