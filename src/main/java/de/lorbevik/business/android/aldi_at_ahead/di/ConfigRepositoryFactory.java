/*
 * Static entry point that wraps a SecureAuthStore in the RsaEncryptionProvider returned by
 * AppModule.provideConfigRepository.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import de.lorbevik.business.android.aldi_at_ahead.utils.SecureAuthStore;

import config.ConfigRepository;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Provider<ConfigRepository> {
  public static ConfigRepository createConfigRepository(SecureAuthStore secureAuthStore) {
    // Builds a new instance on each call and caches nothing; a null result throws
    // NullPointerException.
    return checkNotNullFromProvides(AppModule.provideConfigRepository(secureAuthStore));
  }

  @Override
  public ConfigRepository get() {
    throw new UnsupportedOperationException();
  }
}
