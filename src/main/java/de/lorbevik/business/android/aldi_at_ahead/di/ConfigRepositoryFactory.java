package de.lorbevik.business.android.aldi_at_ahead.di;

import static injection.Preconditions.checkProvidesReturn;

import de.lorbevik.business.android.aldi_at_ahead.utils.SecureAuthStore;

import config.ConfigRepository;

import javax.inject.Provider;

/**
 * The caller must pass a SecureAuthStore. get() always throws, so only createConfigRepository
 * yields a repository.
 */
public final class ConfigRepositoryFactory implements Provider<ConfigRepository> {
  public static ConfigRepository createConfigRepository(SecureAuthStore secureAuthStore) {
    return checkProvidesReturn(AppModule.provideConfigRepository(secureAuthStore));
  }

  @Override
  public ConfigRepository get() {
    throw new UnsupportedOperationException();
  }
}
