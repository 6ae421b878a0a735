/*
 * Supplies a PageServiceDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.providePageServiceDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PageServiceDataSourceFactory implements Provider<PageServiceDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public PageServiceDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public PageServiceDataSource get() {
    // Retrofit is resolved on every call, and the factory holds no result between calls.
    return providePageServiceDataSource(retrofitProvider.get());
  }

  public static PageServiceDataSource providePageServiceDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.providePageServiceDataSource(retrofit));
  }
}
