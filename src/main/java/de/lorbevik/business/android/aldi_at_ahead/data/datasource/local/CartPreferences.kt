/*
 * Stores the cart id and a one-shot merged flag under two keys in PreferenceStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore

/**
 * Persists a cart id and merge flag via [PreferenceStore].
 */
class CartPreferences(private val storage: PreferenceStore) : CartStorage {

    /**
     * The flag is read once: it is removed after reading, so a second call returns false until
     * markCartMerged sets it again.
     */
    override fun isCartMerged(): Boolean {
        val isCartMerged = storage.getBoolean(PREF_USER_CART_MERGED, false)
        storage.remove(PREF_USER_CART_MERGED)
        return isCartMerged
    }

    override fun setCartId(cartId: String) {
        storage.putString(PREF_USER_CART_ID, cartId)
    }

    override fun markCartMerged() {
        storage.putBoolean(PREF_USER_CART_MERGED, true)
    }

    /**
     * This returns an empty string when no id was ever set.
     */
    override fun getCartId(): String {
        return storage.getString(PREF_USER_CART_ID, "") ?: ""
    }

    companion object {
        private const val PREF_USER_CART_ID: String = "shared_pref_user_cart_id"
        private const val PREF_USER_CART_MERGED: String = "shared_pref_user_cart_merged"
    }
}
