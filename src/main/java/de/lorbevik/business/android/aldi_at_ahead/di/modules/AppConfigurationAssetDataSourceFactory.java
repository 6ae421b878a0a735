/*
 * Builds an AppConfigurationDataSource from an AssetManager. get() resolves the AssetManager
 * provider, then the static method hands the AssetManager to
 * DataSourceProvidersModule.provideAssetsAppConfigurationDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import android.content.res.AssetManager;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import javax.inject.Provider;

public final class AppConfigurationAssetDataSourceFactory implements Provider<AppConfigurationDataSource> {
  private final Provider<AssetManager> assetManagerProvider;

  public AppConfigurationAssetDataSourceFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override public AppConfigurationDataSource get() {
    // Nothing is cached, so every get() call fetches the AssetManager again and runs the module
    // method again.
    return provideAppConfigurationAssetDataSource(assetManagerProvider.get());
  }

  public static AppConfigurationDataSource provideAppConfigurationAssetDataSource(
      AssetManager assetManager) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideAssetsAppConfigurationDataSource(assetManager));
  }
}
