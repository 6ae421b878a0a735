/*
 * Builds an AppConfigurationDataSource backed by a File. get() pulls the File from its provider
 * and passes it to DataSourceProvidersModule.provideLocalAppConfigurationDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import java.io.File;

import javax.inject.Provider;

public final class AppConfigurationFileDataSourceFactory implements Provider<AppConfigurationDataSource> {
  private final Provider<File> appConfigurationFileProvider;

  public AppConfigurationFileDataSourceFactory(Provider<File> appConfigurationFileProvider) {
    this.appConfigurationFileProvider = appConfigurationFileProvider;
  }

  @Override public AppConfigurationDataSource get() {
    // The factory keeps no instance, so each call asks the File provider again and reruns the
    // module method.
    return provideAppConfigurationFileDataSource(appConfigurationFileProvider.get());
  }

  public static AppConfigurationDataSource provideAppConfigurationFileDataSource(
      File appConfigurationFile) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalAppConfigurationDataSource(appConfigurationFile));
  }
}
