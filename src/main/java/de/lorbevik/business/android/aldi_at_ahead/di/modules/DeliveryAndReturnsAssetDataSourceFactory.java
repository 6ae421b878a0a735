/*
 * Supplies a DeliveryAndReturnsDataSource from two inputs, an AssetManager and a Gson, which are
 * passed together to DataSourceProvidersModule.provideAssetsDeliveryAndReturnsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import javax.inject.Provider;

public final class DeliveryAndReturnsAssetDataSourceFactory implements Provider<DeliveryAndReturnsDataSource> {
  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Like the AssetManager provider, this is resolved only inside get(), once per call.
   */
  private final Provider<Gson> gsonProvider;

  public DeliveryAndReturnsAssetDataSourceFactory(Provider<AssetManager> assetManagerProvider,
      Provider<Gson> gsonProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public DeliveryAndReturnsDataSource get() {
    // Arguments are evaluated left to right, so the AssetManager provider is called before the
    // Gson provider; if either throws, the module method is not called.
    return provideDeliveryAndReturnsAssetDataSource(assetManagerProvider.get(), gsonProvider.get());
  }

  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsAssetDataSource(
      AssetManager assetManager, Gson gson) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideAssetsDeliveryAndReturnsDataSource(assetManager, gson));
  }
}
