/*
 * Supplies a StoreListStockCheckDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.provideStockCheckDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreListStockCheckDataSourceFactory implements Provider<StoreListStockCheckDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public StoreListStockCheckDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public StoreListStockCheckDataSource get() {
    // Retrofit is requested on every call, before the module method runs, and nothing is cached.
    return provideStoreListStockCheckDataSource(retrofitProvider.get());
  }

  public static StoreListStockCheckDataSource provideStoreListStockCheckDataSource(
      Retrofit retrofit) {
    // A null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideStockCheckDataSource(retrofit));
  }
}
