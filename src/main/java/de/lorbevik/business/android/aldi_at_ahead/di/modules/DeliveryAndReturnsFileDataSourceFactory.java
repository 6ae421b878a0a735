/*
 * Supplies a DeliveryAndReturnsDataSource backed by a File. get() obtains the File from its
 * provider and passes it to DataSourceProvidersModule.provideLocalDeliveryAndReturnsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import java.io.File;

import javax.inject.Provider;

public final class DeliveryAndReturnsFileDataSourceFactory implements Provider<DeliveryAndReturnsDataSource> {
  private final Provider<File> deliveryAndReturnsFileProvider;

  public DeliveryAndReturnsFileDataSourceFactory(Provider<File> deliveryAndReturnsFileProvider) {
    this.deliveryAndReturnsFileProvider = deliveryAndReturnsFileProvider;
  }

  @Override public DeliveryAndReturnsDataSource get() {
    // The File is fetched again on each call, so whatever the provider returns at that moment is
    // used.
    return provideDeliveryAndReturnsFileDataSource(deliveryAndReturnsFileProvider.get());
  }

  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsFileDataSource(
      File deliveryAndReturnsFile) {
    // A null from the module method triggers NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalDeliveryAndReturnsDataSource(deliveryAndReturnsFile));
  }
}
