/*
 * Supplies a MyShoppingListDataSource by handing the provided File to
 * DataSourceProvidersModule.provideFileStorage and returning its result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import app.data.source.MyShoppingListDataSource;

import java.io.File;

import javax.inject.Provider;

public final class FileBackedServiceFactory implements Provider<MyShoppingListDataSource> {
  private final Provider<File> myShoppingListFileProvider;

  public FileBackedServiceFactory(Provider<File> myShoppingListFileProvider) {
    this.myShoppingListFileProvider = myShoppingListFileProvider;
  }

  @Override public MyShoppingListDataSource get() {
    // Each call reads the File provider again and reruns the module method; no instance is kept
    // here.
    return provideFileBackedService(myShoppingListFileProvider.get());
  }

  public static MyShoppingListDataSource provideFileBackedService(File myShoppingListFile) {
    // A null module result is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideFileStorage(myShoppingListFile));
  }
}
