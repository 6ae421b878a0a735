/*
 * Supplies a StoreDetailsDataSource from Retrofit through
 * DataSourceProvidersModule.provideStoreDetailsDataSource. It provides the same type as
 * StoreDetailsDataSourceFactory, which takes no inputs.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreDetailsRetrofitDataSourceFactory implements Provider<StoreDetailsDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public StoreDetailsRetrofitDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public StoreDetailsDataSource get() {
    // Retrofit is resolved on each call, and the factory keeps no instance.
    return provideStoreDetailsRetrofitDataSource(retrofitProvider.get());
  }

  public static StoreDetailsDataSource provideStoreDetailsRetrofitDataSource(Retrofit retrofit) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideStoreDetailsDataSource(retrofit));
  }
}
