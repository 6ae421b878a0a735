/*
 * Supplies a SessionDataSource built from the injected PreferenceStore through
 * DataSourceProvidersModule.provideWishlistSyncSource; get() resolves the store on every call and
 * builds a new source each time, caching nothing.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import session.SessionDataSource;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class CacheDataSourceProvider implements Provider {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public CacheDataSourceProvider(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SessionDataSource get() {
    return provideCacheDataSource(preferenceStoreProvider.get());
  }

  public static SessionDataSource provideCacheDataSource(PreferenceStore preferenceStore) {
    // checkNotNullFromProvides turns a null from the module method into an exception here.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideWishlistSyncSource(preferenceStore));
  }
}
