/*
 * Supplies a HealthyCheckCache from a PreferenceStore, returning the result of
 * DataSourceProvidersModule.provideTrackingDataSource as the HealthyCheckCache.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import healthcheck.HealthyCheckCache;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class HealthyCheckCacheFactory implements Provider<HealthyCheckCache> {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public HealthyCheckCacheFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override public HealthyCheckCache get() {
    // The PreferenceStore is fetched from its provider on each call, before the module method
    // runs.
    return provideHealthyCheckCache(preferenceStoreProvider.get());
  }

  public static HealthyCheckCache provideHealthyCheckCache(PreferenceStore preferenceStore) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideTrackingDataSource(preferenceStore));
  }
}
