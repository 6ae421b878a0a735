/*
 * Static entry point that returns a Context's app-private files directory through
 * AppModule.provideFilesDir; a null result throws NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import java.io.File;

import javax.inject.Provider;

public final class FilesDirFactory implements Provider<File> {
  public static File createFilesDir(Context context) {
    return checkNotNullFromProvides(AppModule.provideFilesDir(context));
  }

  @Override
  public File get() {
    throw new UnsupportedOperationException();
  }
}
