/*
 * Supplies a CreateUserApiService by handing the provided Retrofit to
 * DataSourceProvidersModule.provideCreateUserApiService.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CreateUserApiServiceFactory implements Provider<CreateUserApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public CreateUserApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public CreateUserApiService get() {
    // Nothing is cached: every call resolves Retrofit again and invokes the module method again.
    return provideCreateUserApiService(retrofitProvider.get());
  }

  public static CreateUserApiService provideCreateUserApiService(Retrofit retrofit) {
    // NullPointerException is thrown if the module method returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideCreateUserApiService(retrofit));
  }
}
