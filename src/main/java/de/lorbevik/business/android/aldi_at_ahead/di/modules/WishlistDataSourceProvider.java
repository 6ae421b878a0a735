/*
 * Supplies a WishlistDataSource by handing the Retrofit from its provider to
 * DataSourceProvidersModule.provideWishlistDataSource and rejecting a null result with an
 * exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WishlistDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public WishlistDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WishlistDataSource get() {
    // Nothing is cached here, so each get() builds a new data source from whatever Retrofit the
    // provider returns.
    return provideWishlistDataSource(retrofitProvider.get());
  }

  public static WishlistDataSource provideWishlistDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideWishlistDataSource(retrofit));
  }
}
