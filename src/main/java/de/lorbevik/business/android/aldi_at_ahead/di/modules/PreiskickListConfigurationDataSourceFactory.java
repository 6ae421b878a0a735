/*
 * Supplies a PreiskickListConfigurationDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.providePreiskickListConfigurationDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PreiskickListConfigurationDataSourceFactory implements Provider<PreiskickListConfigurationDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public PreiskickListConfigurationDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public PreiskickListConfigurationDataSource get() {
    // Retrofit is resolved on each call, so the factory itself holds nothing between calls.
    return providePreiskickListConfigurationDataSource(retrofitProvider.get());
  }

  public static PreiskickListConfigurationDataSource providePreiskickListConfigurationDataSource(
      Retrofit retrofit) {
    // This can be called directly with a Retrofit; a null module result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.providePreiskickListConfigurationDataSource(retrofit));
  }
}
