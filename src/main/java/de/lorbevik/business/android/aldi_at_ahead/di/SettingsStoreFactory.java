/*
 * Static entry point that wraps the shared SharedPreferences in the SharedPreferencesStorage
 * returned by AppModule.provideSettingsStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Provider<PreferenceStore> {
  public static PreferenceStore createSettingsStore(SharedPreferences sharedPreferences) {
    // Each call builds a new wrapper; a null result fails with NullPointerException.
    return checkNotNullFromProvides(AppModule.provideSettingsStore(sharedPreferences));
  }

  @Override
  public PreferenceStore get() {
    throw new UnsupportedOperationException();
  }
}
