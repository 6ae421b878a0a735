/*
 * Supplies a CategoryDataSource by resolving the shared Retrofit from its provider and delegating
 * to DataSourceProvidersModule.provideCategoryDataSource, with a null result rejected by
 * checkNotNullFromProvides.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public CategoryDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryDataSource get() {
    // Retrofit is fetched at each get() call, not when this factory is constructed.
    return provideCategoryDataSource(retrofitProvider.get());
  }

  public static CategoryDataSource provideCategoryDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideCategoryDataSource(retrofit));
  }
}
