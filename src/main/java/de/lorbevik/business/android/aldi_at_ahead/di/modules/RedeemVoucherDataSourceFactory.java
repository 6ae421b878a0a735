/*
 * Supplies a RedeemVoucherDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideRedeemVoucherDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedeemVoucherDataSourceFactory implements Provider<RedeemVoucherDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public RedeemVoucherDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public RedeemVoucherDataSource get() {
    // Each call resolves Retrofit before the module method runs, and nothing is cached.
    return provideRedeemVoucherDataSource(retrofitProvider.get());
  }

  public static RedeemVoucherDataSource provideRedeemVoucherDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException for a null result.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideRedeemVoucherDataSource(retrofit));
  }
}
