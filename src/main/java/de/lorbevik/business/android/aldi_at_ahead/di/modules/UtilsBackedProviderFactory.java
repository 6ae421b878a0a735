/*
 * Supplies a SettingsStore from a PreferenceStore, returning the result of
 * DataSourceProvidersModule.provideLocalPersistenceDataSource as the SettingsStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import app.data.source.SettingsStore;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class UtilsBackedProviderFactory implements Provider<SettingsStore> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public UtilsBackedProviderFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override public SettingsStore get() {
    // The PreferenceStore is fetched from its provider on each call, and no instance is kept.
    return provideUtilsBackedProvider(preferenceStoreProvider.get());
  }

  public static SettingsStore provideUtilsBackedProvider(PreferenceStore preferenceStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalPersistenceDataSource(preferenceStore));
  }
}
