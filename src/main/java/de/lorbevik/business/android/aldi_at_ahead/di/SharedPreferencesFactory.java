/*
 * Supplies SharedPreferences by fetching a Context from its provider and passing it to
 * AppModule.provideSecurePreferences. get() forwards to the static provide().
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Provider<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Each call reaches AppModule afresh, since this class caches nothing. A null result is
    // rejected with NullPointerException by checkNotNullFromProvides.
    return provide(contextProvider.get());
  }

  public static SharedPreferences provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSecurePreferences(context));
  }
}
