/*
 * Supplies a SearchResultsDataSource by passing the provided Retrofit to
 * DataSourceProvidersModule.provideSearchResultsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchResultsDataSourceFactory implements Provider<SearchResultsDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchResultsDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public SearchResultsDataSource get() {
    // Every get() resolves Retrofit afresh; no instance is stored between calls.
    return provideSearchResultsDataSource(retrofitProvider.get());
  }

  public static SearchResultsDataSource provideSearchResultsDataSource(Retrofit retrofit) {
    // A null module result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideSearchResultsDataSource(retrofit));
  }
}
