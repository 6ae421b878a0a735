/*
 * Supplies an ErrorHandlingDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideErrorHandlingDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ErrorHandlingDataSourceFactory implements Provider<ErrorHandlingDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ErrorHandlingDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public ErrorHandlingDataSource get() {
    // Retrofit is resolved on each call rather than at construction, and no result is kept.
    return provideErrorHandlingDataSource(retrofitProvider.get());
  }

  public static ErrorHandlingDataSource provideErrorHandlingDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideErrorHandlingDataSource(retrofit));
  }
}
