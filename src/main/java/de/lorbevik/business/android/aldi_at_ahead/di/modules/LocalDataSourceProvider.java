/*
 * Supplies the CartStorage local data source: get() resolves a PreferenceStore and passes it to
 * DataSourceProvidersModule.provideLocalDataSource, whose result must be non-null or
 * checkNotNullFromProvides throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class LocalDataSourceProvider implements Provider {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public LocalDataSourceProvider(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public CartStorage get() {
    // The store is resolved per call, so each get() builds a separate CartStorage over whatever
    // store the provider returns.
    return provideLocalDataSource(preferenceStoreProvider.get());
  }

  public static CartStorage provideLocalDataSource(PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalDataSource(preferenceStore));
  }
}
