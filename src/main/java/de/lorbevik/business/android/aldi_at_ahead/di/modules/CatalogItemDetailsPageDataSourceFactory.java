/*
 * Supplies a CatalogItemDetailsPageDataSource by passing the Retrofit from its provider to
 * DataSourceProvidersModule.provideCatalogItemDetailsPageDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogItemDetailsPageDataSourceFactory implements Provider<CatalogItemDetailsPageDataSource> {
  /**
   * Held unresolved; Retrofit is requested only when get() runs, not when the factory is
   * constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public CatalogItemDetailsPageDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public CatalogItemDetailsPageDataSource get() {
    return provideCatalogItemDetailsPageDataSource(retrofitProvider.get());
  }

  public static CatalogItemDetailsPageDataSource provideCatalogItemDetailsPageDataSource(
      Retrofit retrofit) {
    // A null from the module method is rejected with NullPointerException instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideCatalogItemDetailsPageDataSource(retrofit));
  }
}
