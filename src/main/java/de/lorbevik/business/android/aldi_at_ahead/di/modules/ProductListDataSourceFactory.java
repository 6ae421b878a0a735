/*
 * Supplies a ProductListDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideProductListDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListDataSourceFactory implements Provider<ProductListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ProductListDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ProductListDataSource get() {
    // Every call resolves Retrofit and invokes the module method again.
    return provideProductListDataSource(retrofitProvider.get());
  }

  public static ProductListDataSource provideProductListDataSource(Retrofit retrofit) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideProductListDataSource(retrofit));
  }
}
