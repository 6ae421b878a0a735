/*
 * Supplies the String returned by AppModule.provideIpAddress(), needs no inputs, and throws
 * NullPointerException if that value is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigStringFactory implements Provider<String> {
  @Override
  public String get() {
    return loadConfigString();
  }

  public static String loadConfigString() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideIpAddress());
  }
}
