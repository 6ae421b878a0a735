/*
 * Supplies a PdfDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.providePdfDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PdfDataSourceFactory implements Provider<PdfDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public PdfDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public PdfDataSource get() {
    // Each call resolves Retrofit and reruns the module method.
    return providePdfDataSource(retrofitProvider.get());
  }

  public static PdfDataSource providePdfDataSource(Retrofit retrofit) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.providePdfDataSource(retrofit));
  }
}
