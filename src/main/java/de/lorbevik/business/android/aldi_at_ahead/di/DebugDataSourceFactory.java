package de.lorbevik.business.android.aldi_at_ahead.di;

import static injection.Preconditions.checkProvidesReturn;

import java.io.File;

import config.ConfigRepository;
import filestore.DebugDataSource;

import javax.inject.Provider;

/**
 * Both arguments must be supplied by the caller. get() always throws, so this class cannot be used
 * as a Provider.
 */
public final class DebugDataSourceFactory implements Provider<DebugDataSource> {
  public static DebugDataSource createDebugDataSource(File fileDir, ConfigRepository configRepository) {
    return checkProvidesReturn(AppModule.provideDebugDataSource(fileDir, configRepository));
  }

  @Override
  public DebugDataSource get() {
    throw new UnsupportedOperationException();
  }
}
