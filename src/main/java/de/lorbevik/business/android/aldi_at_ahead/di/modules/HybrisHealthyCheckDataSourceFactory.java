/*
 * Supplies a HybrisHealthyCheckDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideHybrisHealthCheckDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HybrisHealthyCheckDataSourceFactory implements Provider<HybrisHealthyCheckDataSource> {
  /**
   * Stored unresolved; Retrofit is requested only when get() is called, once per call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HybrisHealthyCheckDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public HybrisHealthyCheckDataSource get() {
    return provideHybrisHealthyCheckDataSource(retrofitProvider.get());
  }

  public static HybrisHealthyCheckDataSource provideHybrisHealthyCheckDataSource(Retrofit retrofit) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideHybrisHealthCheckDataSource(retrofit));
  }
}
