/*
 * Supplies a CartDataSource: get() resolves Retrofit, and the static method delegates to
 * DataSourceProvidersModule.provideCartDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartDataSourceFactory implements Provider<CartDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public CartDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public CartDataSource get() {
    // The Retrofit provider is resolved before the module method runs, so a failure there stops
    // creation before the module is reached.
    return provideCartDataSource(retrofitProvider.get());
  }

  public static CartDataSource provideCartDataSource(Retrofit retrofit) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideCartDataSource(retrofit));
  }
}
