/*
 * Supplies a StoreDetailsDataSource with no dependencies by calling
 * DataSourceProvidersModule.provideLocalStoreDetailsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;

import javax.inject.Provider;

public final class StoreDetailsDataSourceFactory implements Provider<StoreDetailsDataSource> {
  @Override public StoreDetailsDataSource get() {
    // With no state, each get() call simply reruns the static method.
    return provideStoreDetailsDataSource();
  }

  public static StoreDetailsDataSource provideStoreDetailsDataSource() {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalStoreDetailsDataSource());
  }
}
