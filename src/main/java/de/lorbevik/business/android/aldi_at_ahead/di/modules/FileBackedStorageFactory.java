/*
 * Supplies a CartDataSource2 by passing the provided File to
 * DataSourceProvidersModule.provideFileStorageDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import app.data.source.CartDataSource2;

import java.io.File;

import javax.inject.Provider;

public final class FileBackedStorageFactory implements Provider<CartDataSource2> {
  private final Provider<File> cartFileProvider;

  public FileBackedStorageFactory(Provider<File> cartFileProvider) {
    this.cartFileProvider = cartFileProvider;
  }

  @Override public CartDataSource2 get() {
    // The File provider is resolved before the module call on every invocation.
    return provideFileBackedStorage(cartFileProvider.get());
  }

  public static CartDataSource2 provideFileBackedStorage(File cartFile) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideFileStorageDataSource(cartFile));
  }
}
