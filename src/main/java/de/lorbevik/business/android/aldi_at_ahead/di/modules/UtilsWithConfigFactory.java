/*
 * Supplies a UserSession from two inputs, a PreferenceStore and a ConfigRepository, which are
 * passed to DataSourceProvidersModule.provideLocalCacheSource; the result is returned as the
 * UserSession.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import app.data.source.UserSession;

import config.ConfigRepository;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class UtilsWithConfigFactory implements Provider<UserSession> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public UtilsWithConfigFactory(Provider<PreferenceStore> preferenceStoreProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override public UserSession get() {
    // The PreferenceStore provider is called before the ConfigRepository provider because
    // arguments are evaluated left to right; if either throws, the module method is not reached.
    return provideUtilsWithConfig(preferenceStoreProvider.get(), configRepositoryProvider.get());
  }

  public static UserSession provideUtilsWithConfig(PreferenceStore preferenceStore,
      ConfigRepository configRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalCacheSource(preferenceStore, configRepository));
  }
}
