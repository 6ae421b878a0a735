/*
 * Static entry point that builds SecureAuthStore through AppModule.provideAppPreferences, so the
 * key setup and re-encryption run again on each call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.SharedPreferences;

import de.lorbevik.business.android.aldi_at_ahead.utils.SecureAuthStore;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider<SecureAuthStore> {
  public static SecureAuthStore createAppPreferences(SharedPreferences sharedPreferences) {
    // A null store from the module is stopped here with NullPointerException instead of being
    // injected.
    return checkNotNullFromProvides(AppModule.provideAppPreferences(sharedPreferences));
  }

  @Override
  public SecureAuthStore get() {
    throw new UnsupportedOperationException();
  }
}
