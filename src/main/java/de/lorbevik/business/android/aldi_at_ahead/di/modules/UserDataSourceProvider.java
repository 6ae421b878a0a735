/*
 * Supplies a UserDataSource by passing the Retrofit from its provider to
 * DataSourceProvidersModule.provideUserDataSource; a null result throws, and nothing is cached
 * between get() calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public UserDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataSource get() {
    // Retrofit is resolved at call time, not when this factory is built.
    return provideUserDataSource(retrofitProvider.get());
  }

  public static UserDataSource provideUserDataSource(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideUserDataSource(retrofit));
  }
}
