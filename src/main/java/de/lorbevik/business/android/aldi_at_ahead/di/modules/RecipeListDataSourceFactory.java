/*
 * Supplies a RecipeListDataSource by handing the provided Retrofit to
 * DataSourceProvidersModule.provideRecipeListDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RecipeListDataSourceFactory implements Provider<RecipeListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public RecipeListDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public RecipeListDataSource get() {
    // Retrofit is requested on each call, and the factory keeps no instance.
    return provideRecipeListDataSource(retrofitProvider.get());
  }

  public static RecipeListDataSource provideRecipeListDataSource(Retrofit retrofit) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideRecipeListDataSource(retrofit));
  }
}
