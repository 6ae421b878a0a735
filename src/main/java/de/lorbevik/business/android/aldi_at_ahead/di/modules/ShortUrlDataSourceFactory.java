/*
 * Supplies a ShortUrlDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideShortUrlDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShortUrlDataSourceFactory implements Provider<ShortUrlDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ShortUrlDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ShortUrlDataSource get() {
    // Each call resolves Retrofit and reruns the module method; no result is kept.
    return provideShortUrlDataSource(retrofitProvider.get());
  }

  public static ShortUrlDataSource provideShortUrlDataSource(Retrofit retrofit) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideShortUrlDataSource(retrofit));
  }
}
