/*
 * Supplies the configured Gson from NetworkModule.provideGson and fails with an exception if it
 * returns null; it needs no inputs.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonProvider implements Provider {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideGson());
  }
}
