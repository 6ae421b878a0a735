/*
 * Each method hands its call straight to the one SharedPreferences given to the constructor. Reads
 * return the stored value, or the caller's default when the key is absent. Each write opens its
 * own editor and applies a single change.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

/**
 * PreferenceStore over the app's encrypted SharedPreferences; every write is applied
 * asynchronously.
 */
public class SharedPreferencesStorage implements PreferenceStore {

    private final SharedPreferences preferences;

    public SharedPreferencesStorage(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Nullable
    @Override
    public String getString(@NonNull String key, @Nullable String defaultValue) {
        // A key that holds a value of another type makes SharedPreferences throw
        // ClassCastException instead of returning the default.
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void clear() {
        // Removes every key in this preferences file, including keys written by other users of the
        // same file.
        preferences.edit().clear().apply();
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void putString(@NonNull String key, @Nullable String value) {
        // apply() updates the in-memory map at once, so a read right after this returns the new
        // value before it reaches disk.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void remove(@NonNull String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
