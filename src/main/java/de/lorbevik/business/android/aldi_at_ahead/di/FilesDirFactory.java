package de.lorbevik.business.android.aldi_at_ahead.di;

import static injection.Preconditions.checkProvidesReturn;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

/**
 * The directory comes from Context.getFilesDir(). get() always throws, so only the static method
 * is usable.
 */
public final class FilesDirFactory implements Provider<File> {
  public static File createFilesDir(Context context) {
    return checkProvidesReturn(AppModule.provideFilesDir(context));
  }

  @Override
  public File get() {
    throw new UnsupportedOperationException();
  }
}
