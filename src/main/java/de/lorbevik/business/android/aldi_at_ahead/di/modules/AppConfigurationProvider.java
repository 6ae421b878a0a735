/*
 * Hands out the in-memory app configuration source by calling the module's static cache factory
 * directly, and throws if that factory returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import javax.inject.Provider;

/**
 * Provider for the cached {@link AppConfigurationDataSource}.
 */
public final class AppConfigurationProvider implements Provider {

  @Override
  public AppConfigurationDataSource get() {
    // Each call yields a new instance, separate from the @Named("cache") singleton that injection
    // hands out.
    return resolveAppConfiguration();
  }

  public static AppConfigurationDataSource resolveAppConfiguration() {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideCacheAppConfigurationDataSource());
  }
}
