/*
 * Static entry point that builds the file-backed DebugDataSource from a directory and a
 * ConfigRepository through AppModule.provideDebugDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import java.io.File;

import config.ConfigRepository;
import filestore.DebugDataSource;

import javax.inject.Provider;

public final class DebugDataSourceFactory implements Provider<DebugDataSource> {
  public static DebugDataSource createDebugDataSource(File fileDir, ConfigRepository configRepository) {
    // Arguments go through in the order the module declares them; each call makes a new
    // FileStoreImpl.
    return checkNotNullFromProvides(AppModule.provideDebugDataSource(fileDir, configRepository));
  }

  @Override
  public DebugDataSource get() {
    throw new UnsupportedOperationException();
  }
}
