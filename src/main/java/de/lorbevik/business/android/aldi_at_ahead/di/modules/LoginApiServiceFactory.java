/*
 * Supplies a LoginApiService by handing the provided Retrofit to
 * DataSourceProvidersModule.provideLoginApiService.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiServiceFactory implements Provider<LoginApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoginApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public LoginApiService get() {
    // Each call resolves Retrofit and creates the service through the module method again.
    return provideLoginApiService(retrofitProvider.get());
  }

  public static LoginApiService provideLoginApiService(Retrofit retrofit) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLoginApiService(retrofit));
  }
}
