/*
 * Supplies a DeliveryAndReturnsDataSource with no dependencies by calling
 * DataSourceProvidersModule.provideCacheDeliveryAndReturnsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import javax.inject.Provider;

public final class DeliveryAndReturnsDataSourceFactory implements Provider<DeliveryAndReturnsDataSource> {
  @Override public DeliveryAndReturnsDataSource get() {
    // With no fields, each get() call simply reruns the static method, and nothing is cached here.
    return provideDeliveryAndReturnsDataSource();
  }

  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsDataSource() {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideCacheDeliveryAndReturnsDataSource());
  }
}
