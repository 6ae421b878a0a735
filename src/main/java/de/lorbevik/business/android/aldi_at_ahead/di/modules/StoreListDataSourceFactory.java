/*
 * Supplies a StoreListDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideStoreListDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StoreListDataSourceFactory implements Provider<StoreListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public StoreListDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public StoreListDataSource get() {
    // Each call resolves Retrofit and invokes the module method again.
    return provideStoreListDataSource(retrofitProvider.get());
  }

  public static StoreListDataSource provideStoreListDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideStoreListDataSource(retrofit));
  }
}
