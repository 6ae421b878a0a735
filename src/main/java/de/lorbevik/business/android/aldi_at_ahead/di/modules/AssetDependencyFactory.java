/*
 * Supplies a StoreRepository by passing the provided AssetManager to
 * DataSourceProvidersModule.provideLocalAppConfigurationAssets and returning its result as the
 * StoreRepository.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.data.source.StoreRepository;

import dagger.internal.Preconditions;

import android.content.res.AssetManager;

import javax.inject.Provider;

public final class AssetDependencyFactory implements Provider<StoreRepository> {
  private final Provider<AssetManager> assetManagerProvider;

  public AssetDependencyFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override public StoreRepository get() {
    // The AssetManager is fetched again on each call, and nothing is kept between calls.
    return provideAssetDependency(assetManagerProvider.get());
  }

  public static StoreRepository provideAssetDependency(AssetManager assetManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalAppConfigurationAssets(assetManager));
  }
}
