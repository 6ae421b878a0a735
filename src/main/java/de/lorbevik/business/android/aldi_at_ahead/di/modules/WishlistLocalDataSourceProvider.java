/*
 * Supplies the WishlistStore for local wishlist data: get() resolves a files directory, an
 * RsaEncryptionProvider and a Context from their providers and passes them to
 * DataSourceProvidersModule.provideLocalWishlistDataSource. A null result makes
 * checkNotNullFromProvides throw rather than reach the caller.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import config.RsaEncryptionProvider;

import dagger.internal.Preconditions;

import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistStore;

import java.io.File;

import javax.inject.Provider;

public final class WishlistLocalDataSourceProvider implements Provider {
  private final Provider<File> filesDirProvider;

  private final Provider<RsaEncryptionProvider> encryptionProvider;

  private final Provider<Context> contextProvider;

  public WishlistLocalDataSourceProvider(Provider<File> filesDirProvider,
      Provider<RsaEncryptionProvider> encryptionProvider, Provider<Context> contextProvider) {
    this.filesDirProvider = filesDirProvider;
    this.encryptionProvider = encryptionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WishlistStore get() {
    // All three providers are resolved on every call, so each get() builds a separate store; the
    // argument order must match the module method's parameters of file, encryption and context.
    return provideWishlistLocalDataSource(filesDirProvider.get(), encryptionProvider.get(), contextProvider.get());
  }

  public static WishlistStore provideWishlistLocalDataSource(File filesDir,
      RsaEncryptionProvider encryption, Context context) {
    return Preconditions.checkNotNullFromProvides(DataSourceProvidersModule.provideLocalWishlistDataSource(filesDir, encryption, context));
  }
}
