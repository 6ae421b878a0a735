/*
 * Supplies a MyListOfflineStore built from three inputs, a File, an RsaEncryptionProvider and a
 * Context. get() resolves all three and passes them to
 * DataSourceProvidersModule.provideMyListDataSource, and the static method rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import config.RsaEncryptionProvider;

import dagger.internal.Preconditions;

import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineStore;

import java.io.File;

import javax.inject.Provider;

public final class MyListContextDataSourceFactory implements Provider<MyListOfflineStore> {
  private final Provider<File> myListFileProvider;

  /**
   * This field holds a Provider wrapping the RsaEncryptionProvider; get() unwraps it before the
   * module call.
   */
  private final Provider<RsaEncryptionProvider> rsaEncryptionProvider;

  private final Provider<Context> contextProvider;

  public MyListContextDataSourceFactory(Provider<File> myListFileProvider,
      Provider<RsaEncryptionProvider> rsaEncryptionProvider, Provider<Context> contextProvider) {
    this.myListFileProvider = myListFileProvider;
    this.rsaEncryptionProvider = rsaEncryptionProvider;
    this.contextProvider = contextProvider;
  }

  @Override public MyListOfflineStore get() {
    // The providers are called in argument order: File, then RsaEncryptionProvider, then Context.
    // An exception from any one of them skips the rest and the module call.
    return provideMyListContextDataSource(myListFileProvider.get(), rsaEncryptionProvider.get(), contextProvider.get());
  }

  public static MyListOfflineStore provideMyListContextDataSource(File myListFile,
      RsaEncryptionProvider rsaEncryptionProvider, Context context) {
    // A null from the module raises NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideMyListDataSource(myListFile,rsaEncryptionProvider, context));
  }
}
