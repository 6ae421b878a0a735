package de.lorbevik.business.android.aldi_at_ahead.data.utils

/**
 * Getter return types are non-null; each caller supplies its own defaultValue.
 */
interface PreferenceStore {
    fun getString(key: String, defaultValue: String) : String

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun clear2()

    fun getLong(key: String, defaultValue: Long): Long

    fun putString2(key: String, value: String)

    fun remove(key: String)

    fun putLong2(key: String, value: Long)

    fun putBoolean2(key: String, value: Boolean)
}
