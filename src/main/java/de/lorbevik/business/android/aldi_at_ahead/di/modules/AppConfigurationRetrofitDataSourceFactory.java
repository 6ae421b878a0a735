/*
 * Builds an AppConfigurationDataSource from Retrofit by passing the Retrofit instance from its
 * provider to DataSourceProvidersModule.provideRemoteAppConfigurationDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppConfigurationRetrofitDataSourceFactory implements Provider<AppConfigurationDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public AppConfigurationRetrofitDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public AppConfigurationDataSource get() {
    // Retrofit is resolved on every call, not when the factory is constructed.
    return provideAppConfigurationRetrofitDataSource(retrofitProvider.get());
  }

  public static AppConfigurationDataSource provideAppConfigurationRetrofitDataSource(
      Retrofit retrofit) {
    // This can be called directly with a Retrofit instance, skipping the provider; a null module
    // result still raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideRemoteAppConfigurationDataSource(retrofit));
  }
}
