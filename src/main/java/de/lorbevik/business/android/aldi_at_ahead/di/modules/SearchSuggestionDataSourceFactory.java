/*
 * Supplies a SearchSuggestionDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.provideSearchSuggestionDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchSuggestionDataSourceFactory implements Provider<SearchSuggestionDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public SearchSuggestionDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public SearchSuggestionDataSource get() {
    // Retrofit is resolved only here, once per call, and the module method runs each time.
    return provideSearchSuggestionDataSource(retrofitProvider.get());
  }

  public static SearchSuggestionDataSource provideSearchSuggestionDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideSearchSuggestionDataSource(retrofit));
  }
}
