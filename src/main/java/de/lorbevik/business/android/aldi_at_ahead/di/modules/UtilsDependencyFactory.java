/*
 * Supplies AppPreferences from a PreferenceStore, returning the result of
 * DataSourceProvidersModule.provideAppConfigurationLocalSource as the AppPreferences.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import config.AppPreferences;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class UtilsDependencyFactory implements Provider<AppPreferences> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public UtilsDependencyFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override public AppPreferences get() {
    // The PreferenceStore is resolved anew on every call before the module method runs.
    return provideUtilsDependency(preferenceStoreProvider.get());
  }

  public static AppPreferences provideUtilsDependency(PreferenceStore preferenceStore) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideAppConfigurationLocalSource(preferenceStore));
  }
}
