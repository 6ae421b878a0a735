/*
 * Supplies a GoLiveDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.provideGoLiveDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GoLiveDataSourceFactory implements Provider<GoLiveDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public GoLiveDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public GoLiveDataSource get() {
    // Nothing is cached: Retrofit is resolved and the module method is called again on every
    // get().
    return provideGoLiveDataSource(retrofitProvider.get());
  }

  public static GoLiveDataSource provideGoLiveDataSource(Retrofit retrofit) {
    // A null module result raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideGoLiveDataSource(retrofit));
  }
}
