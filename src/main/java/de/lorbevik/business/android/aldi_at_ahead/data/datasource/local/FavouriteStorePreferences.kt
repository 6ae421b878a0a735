package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore
import app.data.source.SettingsStore
import javax.inject.Inject

/**
 * Persists favourite-store fields via [PreferenceStore].
 */
class FavouriteStorePreferences @Inject constructor(private val storage: PreferenceStore) :
    SettingsStore {

    /**
     * Town is stored here and read back by getTown. Each getter returns
     * "" when its key was never written.
     */
    override fun setTown(town: String) = storage.putString(PREF_FAVOURITE_STORE_TOWN, town)

    /**
     * Reads the postal code that setPostalCode stores.
     */
    override fun getPostalCode(): String = storage.getString(PREF_FAVOURITE_STORE_POSTAL_CODE, "") ?: ""

    override fun setPostalCode(postalCode: String) =
        storage.putString(PREF_FAVOURITE_STORE_POSTAL_CODE, postalCode)

    override fun getTown(): String = storage.getString(PREF_FAVOURITE_STORE_TOWN, "") ?: ""

    /**
     * Read back by getStoreAddress.
     */
    override fun setStoreAddress(storeAddress: String) =
        storage.putString(PREF_FAVOURITE_STORE_ADDRESS, storeAddress)

    /**
     * Read back by getStreetLine.
     */
    override fun setStreetLine(streetLine: String) =
        storage.putString(PREF_FAVOURITE_STORE_STREET_LINE, streetLine)

    /**
     * Reads the store id that setStoreId stores.
     */
    override fun getStoreId(): String = storage.getString(PREF_FAVOURITE_STORE_ID, "") ?: ""

    override fun getStreetLine(): String = storage.getString(PREF_FAVOURITE_STORE_STREET_LINE, "") ?: ""

    /**
     * Reads the ISO code that setIsoCode stores.
     */
    override fun getIsoCode(): String = storage.getString(PREF_FAVOURITE_STORE_ISOCODE, "") ?: ""

    override fun setStoreId(storeId: String) = storage.putString(PREF_FAVOURITE_STORE_ID, storeId)

    override fun setIsoCode(isoCode: String) =
        storage.putString(PREF_FAVOURITE_STORE_ISOCODE, isoCode)

    /**
     * Reads the store name that setStoreName stores.
     */
    override fun getStoreName(): String = storage.getString(PREF_FAVOURITE_STORE_NAME, "") ?: ""

    override fun getStoreAddress(): String = storage.getString(PREF_FAVOURITE_STORE_ADDRESS, "") ?: ""

    override fun setStoreName(storeName: String) =
        storage.putString(PREF_FAVOURITE_STORE_NAME, storeName)

    companion object {
        private const val PREF_FAVOURITE_STORE_POSTAL_CODE: String = "pref_favourite_store_postal_code"
        private const val PREF_FAVOURITE_STORE_TOWN: String = "pref_favourite_store_town"
        private const val PREF_FAVOURITE_STORE_NAME: String = "pref_favourite_store_name"
        private const val PREF_FAVOURITE_STORE_STREET_LINE: String = "pref_favourite_store_street_line"
        private const val PREF_FAVOURITE_STORE_ID: String = "pref_favourite_store_id"
        private const val PREF_FAVOURITE_STORE_ISOCODE: String = "pref_favourite_store_isocode"
        private const val PREF_FAVOURITE_STORE_ADDRESS: String = "pref_favourite_store_address"
    }
}
