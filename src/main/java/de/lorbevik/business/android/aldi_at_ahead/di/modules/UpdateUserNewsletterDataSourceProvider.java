/*
 * Supplies an UpdateUserNewsletterDataSource built from the shared Retrofit via
 * DataSourceProvidersModule.provideNewsletterDataSource; get() fetches Retrofit each time, and the
 * static method can be called directly with one.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UpdateUserNewsletterDataSourceProvider implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public UpdateUserNewsletterDataSourceProvider(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateUserNewsletterDataSource get() {
    return provideUpdateUserNewsletterDataSource(retrofitProvider.get());
  }

  public static UpdateUserNewsletterDataSource provideUpdateUserNewsletterDataSource(
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideNewsletterDataSource(retrofit));
  }
}
