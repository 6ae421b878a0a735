package de.lorbevik.business.android.aldi_at_ahead.data.utils

/**
 * Each caller supplies its own defaultValue; only getString's may be null.
 */
interface PreferenceStore {
    fun getString(key: String, defaultValue: String?) : String?

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun clear()

    fun getLong(key: String, defaultValue: Long): Long

    fun putString(key: String, value: String?)

    fun remove(key: String)

    fun putLong(key: String, value: Long)

    fun putBoolean(key: String, value: Boolean)

    /** putString and putBoolean under the names UserRepositoryImpl writes with. */
    fun writeString(key: String, value: String?) = putString(key, value)

    fun writeBoolean(key: String, value: Boolean) = putBoolean(key, value)
}
