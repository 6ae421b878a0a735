/*
 * Supplies a WishListUpdateDataSource from the shared Retrofit via
 * DataSourceProvidersModule.provideWishListUpdateDataSource; get() resolves Retrofit on each call
 * and builds a new source each time.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WishListUpdateDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public WishListUpdateDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WishListUpdateDataSource get() {
    return provideWishListUpdateDataSource(retrofitProvider.get());
  }

  public static WishListUpdateDataSource provideWishListUpdateDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideWishListUpdateDataSource(retrofit));
  }
}
