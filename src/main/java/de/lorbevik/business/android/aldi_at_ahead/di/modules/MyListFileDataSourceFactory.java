/*
 * Supplies a MyListDataSource by passing the provided File to
 * DataSourceProvidersModule.provideMyListLocalDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;

import java.io.File;

import javax.inject.Provider;

public final class MyListFileDataSourceFactory implements Provider<MyListDataSource> {
  private final Provider<File> myListFileProvider;

  public MyListFileDataSourceFactory(Provider<File> myListFileProvider) {
    this.myListFileProvider = myListFileProvider;
  }

  @Override public MyListDataSource get() {
    // The File provider is asked again on each call, and no data source instance is kept here.
    return provideMyListFileDataSource(myListFileProvider.get());
  }

  public static MyListDataSource provideMyListFileDataSource(File myListFile) {
    // A null module result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideMyListLocalDataSource(myListFile));
  }
}
