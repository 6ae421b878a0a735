/*
 * Supplies a ZenneTixConfigurationDataSource by passing a Retrofit instance to
 * DataSourceProvidersModule.provideZenneTixConfigurationDataSource and returning the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ZenneTixConfigurationDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies ZenneTixConfigurationDataSource through the module. The Retrofit provider is stored
 * and only called from get().
 */
public final class ZenneTixConfigurationDataSourceFactory implements Provider<ZenneTixConfigurationDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ZenneTixConfigurationDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ZenneTixConfigurationDataSource get() {
    // No instance is cached, so each call resolves Retrofit again and reruns the module method.
    return provideZenneTixConfigurationDataSource(retrofitProvider.get());
  }

  public static ZenneTixConfigurationDataSource provideZenneTixConfigurationDataSource(
      Retrofit retrofit) {
    // This can be called directly with a Retrofit, bypassing the provider; a null result from the
    // module raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideZenneTixConfigurationDataSource(retrofit));
  }
}
