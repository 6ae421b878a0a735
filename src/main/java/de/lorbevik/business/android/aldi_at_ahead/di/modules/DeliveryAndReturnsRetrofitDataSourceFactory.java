/*
 * Supplies a DeliveryAndReturnsDataSource from Retrofit through
 * DataSourceProvidersModule.provideRemoteDeliveryAndReturnsDataSource; get() resolves Retrofit and
 * delegates to the static method.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeliveryAndReturnsRetrofitDataSourceFactory implements Provider<DeliveryAndReturnsDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public DeliveryAndReturnsRetrofitDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public DeliveryAndReturnsDataSource get() {
    // Each call resolves Retrofit afresh and creates the data source through the module again.
    return provideDeliveryAndReturnsRetrofitDataSource(retrofitProvider.get());
  }

  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsRetrofitDataSource(
      Retrofit retrofit) {
    // This can be used without a factory instance by passing a Retrofit directly; null results
    // still raise NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideRemoteDeliveryAndReturnsDataSource(retrofit));
  }
}
